package de.rendavia.mticket.response

import com.vallato.core.model.ReverseGeocodeResponse
import com.vallato.core.model.RideHailingProviderWithProducts
import com.vallato.routesearch.model.RouteWaypoint

/** What happens on the ride-hailing pickup screen (RideHailingPickupState.reduce). */
sealed class PickupEvent {

    /** A pickup was chosen in the location search or under the map's pin. */
    data class FromSelected(val waypoint: RouteWaypoint) : PickupEvent()

    data class GeocodeLoaded(val result: Result<ReverseGeocodeResponse>) : PickupEvent()

    data class ProductsLoaded(val result: Result<RideHailingProviderWithProducts>) : PickupEvent()

    object DecreasePassengers : PickupEvent()

    object IncreasePassengers : PickupEvent()

    /** The screen ran the pending effect. */
    object EffectConsumed : PickupEvent()

    object EnterFromClicked : PickupEvent()

    object Confirm : PickupEvent()
}
