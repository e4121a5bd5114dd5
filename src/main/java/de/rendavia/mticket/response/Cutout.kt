package de.rendavia.mticket.response

/** A gap in a route segment's line, from [top] to [bottom] pixels below the segment's top. */
data class Cutout(val top: Int, val bottom: Int)
