package de.rendavia.mticket.response

/*
 * The cap kinds under the names SegmentView gives them: a plain line end, drawn as a filled dot,
 * and an icon cap drawn as its drawable.
 */

/** A plain line end: SegmentView draws a filled dot for it. */
fun LineIcon(): SegmentIcon = NoDisruption

/** A cap drawn as an icon. */
typealias ResourceIcon = LargeCap
