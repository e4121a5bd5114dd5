package de.rendavia.mticket.response

import com.vallato.core.model.RentalBooking

/**
 * What happens on the vehicle subscriptions tab; [VehicleSubscriptionsState] turns each into its
 * next state and, for the clicks, into a [VehicleSubscriptionsEffect].
 */
sealed class VehicleSubscriptionsEvent {
    /** The pending effect was handled. */
    object EffectConsumed : VehicleSubscriptionsEvent()

    /** The help row was tapped. */
    object ActionClicked : VehicleSubscriptionsEvent()

    /** Get started was tapped: the subscription providers are to be shown. */
    object SubscriptionClicked : VehicleSubscriptionsEvent()

    data class RentalBookingsLoaded(val rentalBookings: List<RentalBooking>?) : VehicleSubscriptionsEvent()

    /** A subscription card was tapped; [item] is its id. */
    data class ItemClicked(val item: String) : VehicleSubscriptionsEvent()
}
