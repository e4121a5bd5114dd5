package de.rendavia.mticket.response

/** The padding a view had before window insets were added to it. */
data class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)
