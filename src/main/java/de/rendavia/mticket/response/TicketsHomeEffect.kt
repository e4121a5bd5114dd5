package de.rendavia.mticket.response

import com.vallato.core.model.Stop
import com.vallato.locationsearch.model.LocationSearchInput
import com.vallato.routesearch.model.RouteWaypoint
import com.vallato.tickets.TicketSource

/** What the tickets home screen does once; it dispatches [TicketsHomeAction.Reset] after acting. */
sealed class TicketsHomeEffect {

    /** Shows the products or the user's tickets; [TicketSource.BasedOnUser] decides by the tickets held. */
    data class SelectTab(val tab: TicketSource) : TicketsHomeEffect()

    /** Searches tickets from a nearby stop to [destination]. */
    data class OpenTicketSearch(val destination: Stop) : TicketsHomeEffect()

    object OpenRsLocationSearch : TicketsHomeEffect()

    /** Opens the route search between the two places. */
    data class ReplaceWaypoints(val origin: RouteWaypoint?, val destination: RouteWaypoint?) : TicketsHomeEffect()

    data class OpenLocationSearch(val input: LocationSearchInput) : TicketsHomeEffect()
}
