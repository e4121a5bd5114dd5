package de.rendavia.mticket.response

import android.content.Context
import androidx.annotation.StringRes
import com.vallato.core.model.DisruptionSeverity
import com.vallato.pt.R
import java.text.ParseException
import java.text.SimpleDateFormat

/** Texts of the disruption modal: the severity's label and the dates of the disruption. */
object DisruptionFormatter {

    /** Label under the modal's image; a disruption without effect reads as information, as its image does. */
    @JvmStatic
    @StringRes
    fun getSeverityLabelRes(severity: DisruptionSeverity): Int = when (severity) {
        DisruptionSeverity.NOT_AFFECTED, DisruptionSeverity.INFORMATION -> R.string.DISRUPTION_SEVERITY_INFORMATION
        DisruptionSeverity.WARNING -> R.string.DISRUPTION_SEVERITY_WARNING
        DisruptionSeverity.ALERT -> R.string.DISRUPTION_SEVERITY_ALERT
    }

    /**
     * A server time (ISO 8601, see [DateFormatter]) in [pattern], in the language of [context];
     * null when the time cannot be read.
     */
    @JvmStatic
    fun formatDate(context: Context, time: String, pattern: String): String? {
        val date = try {
            DateFormatter.dateTimeFormat().parse(time)
        } catch (e: ParseException) {
            null
        } ?: return null
        val locale = context.resources.configuration.locales[0]
        return SimpleDateFormat(pattern, locale).format(date)
    }
}
