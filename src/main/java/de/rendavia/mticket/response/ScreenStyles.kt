package de.rendavia.mticket.response

import androidx.annotation.ColorRes

/** The default status bar style, as a screen gives it to BaseScreenFragment. */
val DefaultScreenStyle: ThemeHolder get() = ScreenStyle.DEFAULT

/** A screen's background colour, which its status bar takes, with contrasting content. */
fun ScreenBackground(@ColorRes colorRes: Int): ThemeHolder = ScreenStyle(colorRes)

/** The status bar in a colour resource, with contrasting content. */
fun StatusBarConfig(@ColorRes colorRes: Int): ThemeHolder = ScreenStyle(colorRes)
