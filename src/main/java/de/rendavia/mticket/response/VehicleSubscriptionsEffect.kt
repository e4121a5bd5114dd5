package de.rendavia.mticket.response

import com.vallato.core.model.HomeItem

/** One-shot work the vehicle subscriptions tab does for a state, then reports as consumed. */
sealed class VehicleSubscriptionsEffect {
    /** Opens the subscription help link. */
    object PerformAction : VehicleSubscriptionsEffect()

    /** Opens the providers of the region's vehicle subscription [homeItem] on the nearby tab. */
    data class OpenSubscription(val homeItem: HomeItem) : VehicleSubscriptionsEffect()

    /** A subscription card was opened; [item] is its id. */
    data class OpenItem(val item: String) : VehicleSubscriptionsEffect()
}
