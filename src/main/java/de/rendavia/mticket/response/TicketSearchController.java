package de.rendavia.mticket.response;

/**
 * Ticket search over the backend's ticket search service (TicketSearchModule builds it from the
 * service that retrofit creates).
 */
public final class TicketSearchController {
    private final TransitTicketApi ticketSearchService;

    public TicketSearchController(TransitTicketApi ticketSearchService) {
        Intrinsics.checkNotNullParameter(ticketSearchService, "ticketSearchService");
        this.ticketSearchService = ticketSearchService;
    }
}
