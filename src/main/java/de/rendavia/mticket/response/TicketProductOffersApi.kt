package de.rendavia.mticket.response

import com.vallato.core.model.GetTicketProductOffersByRouteRequest
import com.vallato.core.model.TicketProductOffersByRouteResponse

/** Fetches the ticket offers that fit the segments of one route. */
interface TicketProductOffersApi {

    suspend fun fetchOffersByRoute(request: GetTicketProductOffersByRouteRequest): TicketProductOffersByRouteResponse
}
