package de.rendavia.mticket.response

import com.vallato.core.model.TripPurpose
import com.vallato.routesearch.model.RouteWaypoint

/**
 * What the ride-hailing price screen shows (RideHailingPriceState.buildViewState): the ride's ends,
 * its price, the pay button's state, and the payment section with its trip purpose, which can be
 * changed while no payment runs. [paymentSucceeded] switches the screen to its paid form.
 */
data class PriceViewState(
    val origin: RouteWaypoint?,
    val destination: RouteWaypoint?,
    val priceText: String?,
    val payInProgress: Boolean,
    val payEnabled: Boolean,
    val tripPurpose: TripPurpose?,
    val editable: Boolean,
    val selectionState: PaymentSelectionState?,
    val paymentSucceeded: Boolean
)
