package de.rendavia.mticket.response

import androidx.annotation.ColorRes

/**
 * The screens' name for the status bar style: the tone of its content ([ColorTheme]), and as a
 * call, the bar in a colour resource with that tone.
 */
typealias StatusBarStyle = ColorTheme

fun StatusBarStyle(@ColorRes colorRes: Int? = null, theme: ColorTheme = ColorTheme.Contrast): ThemeHolder =
    ColorOverlayParams(colorRes, theme)
