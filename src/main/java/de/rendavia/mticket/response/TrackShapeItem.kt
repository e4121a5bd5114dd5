package de.rendavia.mticket.response

/**
 * The line of a track on the map, in its schedule's colour (text such as "#RRGGBB"): a line
 * annotation of the shape, drawn by [RouteIconDelegate] like the other line shapes.
 */
fun TrackShapeItem(color: String, shape: String): WalkingPathAnnotation =
    WalkingPathAnnotation(shape, color.parseColor())
