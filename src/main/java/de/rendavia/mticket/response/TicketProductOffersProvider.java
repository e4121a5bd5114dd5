package de.rendavia.mticket.response;

import com.vallato.core.model.GetTicketProductOffersByRouteRequest;
import com.vallato.core.model.TicketProductOffersByRouteResponse;
import kotlin.coroutines.Continuation;

public final class TicketProductOffersProvider implements TicketProductOffersApi {
    private final TicketSearchController ticketSearchController;

    public TicketProductOffersProvider(TicketSearchController ticketSearchController) {
        Intrinsics.checkParameter(ticketSearchController, "ticketSearchController");
        this.ticketSearchController = ticketSearchController;
    }

    @Override
    public Object searchTicketProductOffers(GetTicketProductOffersByRouteRequest getTicketProductOffersByRouteRequest, Continuation<? super TicketProductOffersByRouteResponse> continuation) {
        Object search;
        search = this.ticketSearchController.search(getTicketProductOffersByRouteRequest, continuation);
        return search;
    }
}
