/*
 * Adapts TransitTicketApi to TicketProductOffersApi. fetchOffersByRoute forwards the route request
 * and the caller's continuation to getTicketProductOffersByRoute and returns its result unchanged.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.GetTicketProductOffersByRouteRequest;
import com.vallato.core.model.TicketProductOffersByRouteResponse;
import kotlin.coroutines.Continuation;

public final class TicketProductOffersProvider implements TicketProductOffersApi {
    private final TransitTicketApi ticketSearchController;

    public TicketProductOffersProvider(TransitTicketApi ticketSearchController) {
        Intrinsics.checkParameter(ticketSearchController, "ticketSearchController");
        this.ticketSearchController = ticketSearchController;
    }

    @Override
    public Object fetchOffersByRoute(GetTicketProductOffersByRouteRequest getTicketProductOffersByRouteRequest, Continuation<? super TicketProductOffersByRouteResponse> continuation) {
        Object search;
        // Because the continuation is passed through, the result is either the response or the
        // coroutine-suspended marker, and the caller's coroutine handles both. No mapping or retry
        // happens here.
        search = this.ticketSearchController.getTicketProductOffersByRoute(getTicketProductOffersByRouteRequest, continuation);
        return search;
    }
}
