@file:JvmName("RouteWaypointKt")

package com.vallato.routesearch.model

import com.vallato.core.model.LatLng
import com.vallato.core.model.Location
import com.vallato.locationsearch.model.LocationSearchOutput

/**
 * Create a [RouteWaypoint] that represents the location.
 */
fun Location.waypoint(): RouteWaypoint =
    RouteWaypoint(RouteWaypoint.Type.OTHER, name = null, location = this)

/**
 * Converts a [LocationSearchOutput] to a [RouteWaypoint].
 */
fun LocationSearchOutput.waypoint() = RouteWaypoint(
    type = when (type) {
        // POM has no LocationSearchOutput counterpart, so it only comes from asPointOnMap.
        LocationSearchOutput.Type.OTHER -> RouteWaypoint.Type.OTHER
        LocationSearchOutput.Type.HOME -> RouteWaypoint.Type.HOME
        LocationSearchOutput.Type.WORK -> RouteWaypoint.Type.WORK
        LocationSearchOutput.Type.CURRENT_LOCATION -> RouteWaypoint.Type.CURRENT_LOCATION
    },
    name = name,
    location = location
)

/**
 * Convert a device location coordinate as a [RouteWaypoint] for current device location.
 */
fun LatLng.asCurrentLocation(): RouteWaypoint =
    RouteWaypoint(RouteWaypoint.Type.CURRENT_LOCATION, name = null, location = Location(this))

/**
 * Convert a device location coordinate as a [RouteWaypoint] for a point on map.
 */
fun LatLng.asPointOnMap(): RouteWaypoint =
    RouteWaypoint(RouteWaypoint.Type.POM, name = null, location = Location(this))

/**
 * True when the waypoint is a bare coordinate, with neither a name nor an address, so that its
 * address is still to be looked up.
 */
fun RouteWaypoint.hasCoordinate(): Boolean = location.name == null && location.address == null
