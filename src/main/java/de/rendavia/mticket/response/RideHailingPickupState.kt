/*
 * Holds the ride-hailing pickup screen state as a reducer. UI events and the results of geocode
 * and product loads go through reduce, which returns a new state, and toViewState turns that state
 * into what the screen shows. The pickup waypoint, the first product's restrictions and the
 * passenger count are combined there: restrictions can block confirmation with a message, and
 * otherwise a passenger counter is shown. Requested side actions sit in effect until the caller
 * sends EffectConsumed.
 */
package de.rendavia.mticket.response

import com.vallato.core.model.LatLng
import com.vallato.core.model.Region
import com.vallato.core.model.contains
import com.vallato.ridehailing.model.ProductRestrictions
import com.vallato.routesearch.model.RouteWaypoint
import com.vallato.routesearch.model.asCurrentLocation
import com.vallato.routesearch.model.asPointOnMap
import kotlin.math.max
import kotlin.math.min

/**
 * Immutable state; every event returns a copy, and effect carries the pending side action until an
 * EffectConsumed event clears it.
 */
internal data class RideHailingPickupState(
    private val pickup: RouteWaypoint,
    private val productRestrictions: ProductRestrictions?,
    private val passengerCount: Int?,
    val effect: SearchAction?
) : Reducer<RideHailingPickupState, PickupEvent> {

    companion object {
        fun create(
            waypoint: RouteWaypoint?,
            cachedCoordinates: LatLng?,
            passengerCount: Int?,
            region: Region
        ): RideHailingPickupState {

            // Without a waypoint, use the given coordinates if they lie in the region, else the region's center.
            val pickup: RouteWaypoint = waypoint ?: (if (cachedCoordinates != null && region.coordinates.bounds.contains(cachedCoordinates)) {
                // Coordinates inside the region bounds become a current-location waypoint, while
                // the fallback center becomes a point-on-map waypoint.
                cachedCoordinates.asCurrentLocation()
            } else null) ?: region.coordinates.center.asPointOnMap()

            // Restrictions start as null until ProductsLoaded arrives, and the first effect asks
            // for the pickup coordinate to be reverse geocoded so an address can fill in.
            return RideHailingPickupState(
                pickup,
                null,
                passengerCount,
                SearchAction.ReverseGeocode(pickup.location.coordinate)
            )
        }
    }

    fun toViewState(): PickupViewState {
        // A closed service takes precedence over a zone check. With no restrictions loaded,
        // message stays null.
        val message =
            productRestrictions?.let { restrictions ->
                when {
                    !restrictions.isOperating -> PickupMessage.Error(
                        restrictions.notOperatingReason
                    )
                    !ZoneCoverage.covers(
                        pickup,
                        restrictions.zones
                    ) -> PickupMessage.OutsideZone(restrictions.productDisplayName)
                    else -> null
                }
            }
        // Confirm is enabled only when no restriction message exists. With a null count,
        // orDefault(0) gives 0, so canDecrease is false and canIncrease is true.
        return PickupViewState(
            fromWaypoint = pickup,
            isConfirmEnabled = message == null,
            annotations = productRestrictions?.zones.orEmpty().map(::ZoneAnnotation),
            message = message ?: PickupMessage.PassengerCount(
                count = passengerCount,
                canDecrease = passengerCount.orDefault(0) > 1,
                canIncrease = passengerCount.orDefault(0) < 6
            )
        )
    }

    /**
     * A failed geocode leaves the state as is, and a success keeps the old address when the result
     * has none. For products, only the first product counts: a failure or an empty list leaves the
     * state unchanged, while a first product without operationRestrictions clears the restrictions
     * to null.
     */
    override fun reduce(event: PickupEvent): RideHailingPickupState {
        return when (event) {
            is PickupEvent.FromSelected -> {
                copy(
                    pickup = event.waypoint,
                    effect = if (event.waypoint.location.address.isNullOrEmpty()) {
                        // A waypoint that already has an address keeps whatever effect is pending
                        // rather than queuing a lookup.
                        SearchAction.ReverseGeocode(event.waypoint.location.coordinate)
                    } else effect
                )
            }
            is PickupEvent.GeocodeLoaded -> {
                (event.result as? Result.Success)?.let { reverseGeocodeResult ->
                    copy(
                        pickup = pickup.copy(
                            location = pickup.location.copy(
                                address = reverseGeocodeResult.value.address ?: pickup.location.address
                            )
                        )
                    )
                } ?: this
            }
            is PickupEvent.ProductsLoaded -> {
                (event.result as? Result.Success)?.value?.products?.firstOrNull()?.let { product ->
                    copy(
                        productRestrictions = product.operationRestrictions?.let { restrictions ->
                            ProductRestrictions(
                                isOperating = restrictions.isOperating,
                                notOperatingReason = restrictions.notOperatingReason,
                                productDisplayName = product.displayName,
                                zones = restrictions.zones
                            )
                        }
                    )
                } ?: this
            }
            // Counts stay within 1 to 6. From null, the count is 0 - 1 = -1, clamped to 1. From 3,
            // it becomes 2.
            PickupEvent.DecreasePassengers -> copy(passengerCount = max(passengerCount.orDefault(0) - 1, 1))
            // From null, 0 + 1 gives 1. From 6, 7 is clamped back to 6.
            PickupEvent.IncreasePassengers -> copy(passengerCount = min(passengerCount.orDefault(0) + 1, 6))
            is PickupEvent.EffectConsumed -> copy(effect = null)
            is PickupEvent.EnterFromClicked -> copy(effect = SearchAction.OpenLocationSearch(productRestrictions?.zones))
            is PickupEvent.Confirm -> copy(
                effect = SearchAction.OpenDestinationSelection(
                    pickup,
                    passengerCount,
                    productRestrictions
                )
            )
        }
    }
}
