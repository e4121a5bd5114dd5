package de.rendavia.mticket.response

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.vallato.core.model.DisruptionSeverity
import com.vallato.pt.R

/**
 * Colours, icons and names of disruption severities. NOT_AFFECTED has no colour and no icon, so
 * a schedule without disruption is drawn as usual.
 */
object DisruptionSeverityColors {

    @JvmStatic
    fun hasColor(severity: DisruptionSeverity): Boolean = severity != DisruptionSeverity.NOT_AFFECTED

    /** Text colour of a disrupted schedule badge or segment. */
    @JvmStatic
    @ColorInt
    fun colorFor(severity: DisruptionSeverity): Int? = when (severity) {
        DisruptionSeverity.NOT_AFFECTED -> null
        DisruptionSeverity.INFORMATION -> Color.rgb(0x1E, 0x6F, 0xD9)
        DisruptionSeverity.WARNING -> Color.rgb(0xE0, 0x8A, 0x00)
        DisruptionSeverity.ALERT -> Color.rgb(0xD3, 0x2F, 0x2F)
    }

    /** Small icon shown beside a disrupted stop or step. */
    @JvmStatic
    @DrawableRes
    fun getColorRes(severity: DisruptionSeverity): Int? = when (severity) {
        DisruptionSeverity.NOT_AFFECTED -> null
        DisruptionSeverity.INFORMATION -> R.drawable.help_info_s
        DisruptionSeverity.WARNING, DisruptionSeverity.ALERT -> R.drawable.warning_warning_s
    }

    @JvmStatic
    @DrawableRes
    fun colorOf(severity: DisruptionSeverity?): Int? = severity?.let { getColorRes(it) }

    /** Small icon of a disruption row; 0 leaves the row without icon. */
    @JvmStatic
    @DrawableRes
    fun getIconResource(severity: DisruptionSeverity?): Int = colorOf(severity) ?: 0

    /** Large image on top of the disruption modal. */
    @JvmStatic
    @DrawableRes
    fun getSeverityImage(severity: DisruptionSeverity): Int = when (severity) {
        DisruptionSeverity.NOT_AFFECTED, DisruptionSeverity.INFORMATION -> R.drawable.help_info
        DisruptionSeverity.WARNING, DisruptionSeverity.ALERT -> R.drawable.warning_warning_l
    }

    /** The severity as analytics events name it. */
    @JvmStatic
    fun severityName(severity: DisruptionSeverity?): String = severity?.value.orEmpty()

    @JvmStatic
    fun trackingValue(severity: DisruptionSeverity?): String = severityName(severity)
}
