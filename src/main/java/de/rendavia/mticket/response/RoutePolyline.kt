package de.rendavia.mticket.response

/**
 * A transit line's path on the map: the encoded polyline [path] in the line's hex [color].
 */
data class RoutePolyline(
    val color: String,
    val path: String,
)
