package de.rendavia.mticket.response

import androidx.annotation.ColorRes
import com.vallato.ui.R

/**
 * The status bar styles a screen asks for (see StatusBarStyler): the bar in a colour resource, with
 * content that contrasts with it unless a tone is given.
 */
object ScreenStyle {
    /** The default status bar colour. */
    @JvmField
    val DEFAULT: ThemeHolder = ColorOverlayParams()

    /** The primary colour with light content. */
    @JvmField
    val PRIMARY: ThemeHolder = ColorOverlayParams(R.color.primary2, ColorTheme.Light)

    /** A screen presented over the map (the booking summary): no bar colour of its own. */
    @JvmField
    val PRESENTATION: ThemeHolder = ColorOverlayParams()
}

fun ScreenStyle(@ColorRes colorRes: Int? = null, theme: ColorTheme = ColorTheme.Contrast): ThemeHolder =
    ColorOverlayParams(colorRes, theme)
