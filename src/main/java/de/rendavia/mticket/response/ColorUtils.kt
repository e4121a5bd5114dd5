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

/** The colour with its alpha replaced, e.g. 0.1f for a faint divider. */
@ColorInt
fun @receiver:ColorInt Int.withAlpha(alpha: Float): Int = ColorUtils.withAlpha(this, alpha)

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

/**
 * The helpers of [ColorUtils] under the name most Java callers use, with the colour tools they
 * add: darkness, alpha and shading.
 */
object ColorUtils2 {

    @JvmStatic
    fun parseColor(color: String?, defaultColor: Int, mask: Int, marker: Any?): Int =
        ColorUtils.parseColor(color, defaultColor, mask, marker)

    @JvmStatic
    fun colorOrDefault(color: String?, defaultColor: Int, mask: Int, marker: Any?): Int =
        ColorUtils.parseColor(color, defaultColor, mask, marker)

    @JvmStatic
    fun orDefault(color: String?, defaultColor: Int, mask: Int, marker: Any?): Int =
        ColorUtils.parseColor(color, defaultColor, mask, marker)

    @JvmStatic
    fun orDefaultColor(color: String?, @ColorInt defaultColor: Int): Int = ColorUtils.parseColor(color, defaultColor)

    @JvmStatic
    fun toColorInt(color: String?, defaultColor: Int, mask: Int, marker: Any?): Int =
        ColorUtils.parseColor(color, defaultColor, mask, marker)

    /** Whether a colour is given at all. */
    @JvmStatic
    fun hasValue(color: String?): Boolean = !color.isNullOrBlank()

    /** Dark colours get light content on top. */
    @JvmStatic
    fun isDark(@ColorInt color: Int): Boolean = color.isDark()

    @JvmStatic
    fun alpha(@ColorInt color: Int): Int = android.graphics.Color.alpha(color)

    @JvmStatic
    @ColorInt
    fun withAlpha(@ColorInt color: Int, alpha: Float): Int = ColorUtils.withAlpha(color, alpha)

    /** The colour with its red, green and blue scaled by [factor], e.g. 0.94 for a shade darker. */
    @JvmStatic
    @ColorInt
    fun shade(@ColorInt color: Int, factor: Float): Int = android.graphics.Color.argb(
        android.graphics.Color.alpha(color),
        (android.graphics.Color.red(color) * factor).roundToInt().coerceIn(0, 255),
        (android.graphics.Color.green(color) * factor).roundToInt().coerceIn(0, 255),
        (android.graphics.Color.blue(color) * factor).roundToInt().coerceIn(0, 255),
    )
}
