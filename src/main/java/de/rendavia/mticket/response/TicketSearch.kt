package de.rendavia.mticket.response

import com.vallato.core.model.Route
import com.vallato.core.model.TicketProductOffersByRouteResponse

/** Finds the ticket offers that cover a route; [TicketSearchRepository] asks the backend. */
interface TicketSearch {
    suspend fun findOffersByRoute(route: Route): Result<TicketProductOffersByRouteResponse>
}
