package de.rendavia.mticket.response

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils as AndroidColorUtils

/** Whether a text colour reads well on a background (the stop chips pick light or dark text by it). */
object ColorContrast {

    /** The contrast the accessibility guidelines ask of normal text. */
    private const val MIN_TEXT_CONTRAST = 4.5

    @JvmStatic
    fun isReadable(context: Context, @ColorInt textColor: Int, @ColorInt backgroundColor: Int): Boolean =
        AndroidColorUtils.calculateContrast(textColor, AndroidColorUtils.setAlphaComponent(backgroundColor, 255)) >= MIN_TEXT_CONTRAST
}

/** The colour this text names, [defaultColor] when it cannot be read. */
@ColorInt
fun String.toColorOr(@ColorInt defaultColor: Int): Int = ColorUtils.parseColor(this, defaultColor)
