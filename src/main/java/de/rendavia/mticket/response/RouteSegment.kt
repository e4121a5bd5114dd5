package de.rendavia.mticket.response

import com.vallato.core.model.LatLng
import com.vallato.core.model.RideHailingBooking

/**
 * A straight line on the map from [start] to [end], drawn between a ride's pickup and dropoff
 * while no route is known.
 */
data class RouteSegment(
    val start: LatLng,
    val end: LatLng
)

/**
 * The ride as straight segments: from the pickup (else the requested start) to the dropoff (else
 * the requested end); empty while either end is unknown.
 */
fun RideHailingBooking.getRouteSegments(): List<RouteSegment> {
    val from = (pickup ?: start)?.coordinate
    val to = (dropoff ?: end)?.coordinate
    return if (from != null && to != null) listOf(RouteSegment(from, to)) else emptyList()
}
