package com.vallato.core.model

/**
 * How one segment of a route is travelled. The server sends the constant's name; a name the app
 * does not know reads as UNKNOWN (see RouteSearchModeAdapter).
 */
enum class RouteSegmentMode {
    WALKING,
    TRANSIT,
    SHARING,
    RIDE_HAILING,
    PERSONAL_VEHICLE,
    UNKNOWN,
}
