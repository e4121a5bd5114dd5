package de.rendavia.mticket.response

import com.vallato.locationsearch.model.LocationSearchInput
import com.vallato.locationsearch.model.LocationSearchOutput
import com.vallato.locationsearch.model.MyPlace
import com.vallato.routesearch.model.RouteWaypoint
import com.vallato.routesearch.model.waypoint
import com.vallato.tickets.R
import com.vallato.tickets.TicketSource

/**
 * The tickets home screen: which tab to show, the user's home and work places and the pending
 * [effect].
 */
data class TicketsHomeState(
    val selectedTab: TicketSource,
    val home: MyPlace?,
    val work: MyPlace?,
    val effect: TicketsHomeEffect?,
) : Reducer<TicketsHomeState, TicketsHomeAction> {

    override fun reduce(event: TicketsHomeAction): TicketsHomeState = when (event) {
        // A pending switch of the tab (after a purchase) is acted on when the screen shows again.
        is TicketsHomeAction.ParentScreenOpen -> copy(
            home = event.userPlaceHome,
            work = event.userPlaceWork,
            effect = if (event.updateHomeSegment) TicketsHomeEffect.SelectTab(selectedTab) else effect,
        )
        // The action keeps its tab to itself; it is found by the action's equality.
        is TicketsHomeAction.UpdateSelectedTab -> copy(
            selectedTab = TicketSource.values().firstOrNull { TicketsHomeAction.UpdateSelectedTab(it) == event } ?: selectedTab,
            effect = null,
        )
        is TicketsHomeAction.EnterDestinationTapped -> copy(effect = TicketsHomeEffect.OpenLocationSearch(event.input))
        is TicketsHomeAction.StopPicked -> copy(effect = TicketsHomeEffect.OpenTicketSearch(event.stop))
        is TicketsHomeAction.LocationSelected -> onLocationSelected(event.inputType, event.output)
        // Home and work: a known place opens the route search to it, otherwise the place is asked for.
        is TicketsHomeAction.Cancel -> routeTo(home, LocationSearchInput.Type.SET_HOME, R.string.ROUTE_SEARCH_TO_HINT)
        is TicketsHomeAction.Close -> routeTo(work, LocationSearchInput.Type.SET_WORK, R.string.ROUTE_SEARCH_TO_HINT)
        is TicketsHomeAction.Reset -> copy(effect = null)
        else -> this
    }

    private fun routeTo(place: MyPlace?, setType: LocationSearchInput.Type, hint: Int): TicketsHomeState =
        if (place != null) {
            copy(effect = TicketsHomeEffect.ReplaceWaypoints(null, place.waypoint()))
        } else {
            copy(effect = TicketsHomeEffect.OpenLocationSearch(LocationSearchInput(setType, hint)))
        }

    /** A place set as home or work is kept, and the route search opens to the chosen place. */
    private fun onLocationSelected(inputType: LocationSearchInput.Type, output: LocationSearchOutput): TicketsHomeState {
        val destination = output.waypoint()
        return when (inputType) {
            LocationSearchInput.Type.SET_HOME -> copy(
                home = MyPlace(MyPlace.Type.HOME, output.location, null),
                effect = TicketsHomeEffect.ReplaceWaypoints(null, destination),
            )
            LocationSearchInput.Type.SET_WORK -> copy(
                work = MyPlace(MyPlace.Type.WORK, output.location, null),
                effect = TicketsHomeEffect.ReplaceWaypoints(null, destination),
            )
            else -> copy(effect = TicketsHomeEffect.ReplaceWaypoints(null, destination))
        }
    }

    private fun MyPlace.waypoint(): RouteWaypoint = RouteWaypoint(
        if (type == MyPlace.Type.HOME) RouteWaypoint.Type.HOME else RouteWaypoint.Type.WORK,
        null,
        location,
    )

    companion object {
        /** The first showing selects [selectedTab]. */
        fun create(selectedTab: TicketSource, home: MyPlace?, work: MyPlace?) =
            TicketsHomeState(selectedTab, home, work, TicketsHomeEffect.SelectTab(selectedTab))
    }
}
