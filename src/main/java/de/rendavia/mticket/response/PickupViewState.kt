package de.rendavia.mticket.response

import com.vallato.routesearch.model.RouteWaypoint

/** What the ride-hailing pickup screen shows (RideHailingPickupState.toViewState). */
data class PickupViewState(
    val fromWaypoint: RouteWaypoint,
    val isConfirmEnabled: Boolean,
    /** The product's operating zones on the map. */
    val annotations: List<ZoneAnnotation>,
    val message: PickupMessage
)
