package de.rendavia.mticket.response

/**
 * The status bar style of the screens drawn over the map (shared vehicle, micromobility, rental
 * vehicle, sharing booking): the translucent bar with contrasting content, one of the two styles
 * StatusBarStyler applies.
 */
val ScreenConfig: ThemeHolder = EmptyHolder.INSTANCE
