package de.rendavia.mticket.response

/**
 * What the vehicle subscriptions screen (SubscriptionsScreen) shows: nothing loaded yet (a
 * spinner), no subscriptions (the empty view, with or without the get-started button), or the
 * subscription cards.
 */
sealed class ScreenState {

    object ScreenStateEmpty : ScreenState()

    data class ScreenStateWithAction(val showGetStartedButton: Boolean) : ScreenState()

    data class ScreenStateWithList(val items: List<VehicleSubscriptionUIDataItem>) : ScreenState()
}
