package de.rendavia.mticket.response

import com.vallato.core.model.Faq
import com.vallato.core.model.LatLng
import com.vallato.core.model.RideHailingOptionsResponse
import com.vallato.core.model.User
import com.vallato.ridehailing.options.RideHailingOption
import com.vallato.routesearch.model.RouteWaypoint

/** What happens on the ride-hailing options screen (see RideHailingOptionsState.reduce). */
sealed class RideHailingOptionsEvent {

    object PickupClicked : RideHailingOptionsEvent()

    object DropoffClicked : RideHailingOptionsEvent()

    /** A map marker was tapped; the pickup and dropoff markers open their location search. */
    data class MarkerClicked(val marker: Any) : RideHailingOptionsEvent()

    data class PickupChanged(val waypoint: RouteWaypoint) : RideHailingOptionsEvent()

    data class DropoffChanged(val waypoint: RouteWaypoint) : RideHailingOptionsEvent()

    object WheelchairToggled : RideHailingOptionsEvent()

    /** The options answer and when it arrived, in seconds: the offers count down from then. */
    data class OptionsLoaded(val result: Result<RideHailingOptionsResponse>, val timestamp: Long) : RideHailingOptionsEvent()

    object RetryClicked : RideHailingOptionsEvent()

    object Resumed : RideHailingOptionsEvent()

    data class LoginStateChanged(val user: User?) : RideHailingOptionsEvent()

    data class OptionClicked(val option: RideHailingOption) : RideHailingOptionsEvent()

    /** The offers ran out: the options are fetched again. */
    object RefreshRequested : RideHailingOptionsEvent()

    data class NavigationRequested(val target: Any) : RideHailingOptionsEvent()

    data class LinkClicked(val link: Faq) : RideHailingOptionsEvent()

    data class AnnotationBoundsChanged(
        val pickupBounds: List<LatLng>?,
        val dropoffBounds: List<LatLng>?,
    ) : RideHailingOptionsEvent()

    object EffectConsumed : RideHailingOptionsEvent()
}
