package de.rendavia.mticket.response

/** The status bar style of the shared vehicle screen, drawn over the map: contrasting content. */
object ScreenConfig : ThemeHolder(ColorTheme.Contrast, null)
