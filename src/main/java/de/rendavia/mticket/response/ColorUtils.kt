package de.rendavia.mticket.response

import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color
import kotlin.math.roundToInt

fun createColor(
    color: Long
): Color {
    return androidx.compose.ui.graphics.Color(color)
}

fun withAlpha(
    color: Color, alpha: Float
): Color {
    // Fails with IllegalArgumentException before any copy is made.
    require(alpha in 0f..1f) { "alpha = $alpha outside the range 0..1" }
    return color.copy(alpha)
}

/**
 * Colours as remote data gives them: hex strings, with or without the leading '#'. A value that
 * is missing or does not parse gives the default colour, opaque black unless one is given.
 */
object ColorUtils {
    private const val DEFAULT_COLOR = android.graphics.Color.BLACK

    @JvmStatic
    @JvmOverloads
    fun parseColor(color: String?, defaultColor: Int = DEFAULT_COLOR): Int {
        val value = color?.trim()
        if (value.isNullOrEmpty()) return defaultColor
        return try {
            android.graphics.Color.parseColor(if (value.startsWith("#")) value else "#$value")
        } catch (e: IllegalArgumentException) {
            defaultColor
        }
    }

    /** The default colour is used when bit 1 of mask is set. */
    @JvmStatic
    fun parseColor(color: String?, defaultColor: Int, mask: Int, marker: Any?): Int =
        parseColor(color, if (mask and 1 != 0) DEFAULT_COLOR else defaultColor)

    @JvmStatic
    fun colorOrDefault(color: String?, defaultColor: Int): Int = parseColor(color, defaultColor)

    @JvmStatic
    fun toColorInt(color: String?, defaultColor: Int, mask: Int, marker: Any?): Int =
        parseColor(color, defaultColor, mask, marker)

    /** The colour as "#AARRGGBB", which [parseColor] reads back. */
    @JvmStatic
    fun toHexString(@ColorInt color: Int): String = String.format("#%08X", color)

    @JvmStatic
    @ColorInt
    fun withAlpha(@ColorInt color: Int, alpha: Float): Int =
        androidx.core.graphics.ColorUtils.setAlphaComponent(color, (alpha * 255).roundToInt())

    /** A Compose colour in its packed form, with the alpha replaced. */
    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long =
        Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
