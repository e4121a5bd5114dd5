package de.rendavia.mticket.response

import com.vallato.core.model.LatLng
import com.vallato.core.model.Zone
import com.vallato.ridehailing.model.ProductRestrictions
import com.vallato.routesearch.model.RouteWaypoint

/** What the ride-hailing pickup screen is asked to do once (RideHailingPickupState.effect). */
sealed class SearchAction {

    /** Search a pickup, within [operationZones] when the product has any. */
    data class OpenLocationSearch(val operationZones: List<Zone>?) : SearchAction()

    /** Go on to choose the destination from [fromWaypoint]. */
    data class OpenDestinationSelection(
        val fromWaypoint: RouteWaypoint,
        val passengerCount: Int?,
        val productRestrictions: ProductRestrictions?
    ) : SearchAction()

    /** Look up the address of the pickup at [latLng]. */
    data class ReverseGeocode(val latLng: LatLng) : SearchAction()
}
