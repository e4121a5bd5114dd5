/*
 * Carries the identifications of anonymous tickets for a sync request; hasAnonymousTickets treats
 * a null or empty list as having none.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.model.ticketlist;

import de.rendavia.mobileshop.ticketkauf.mticket.model.ticket.TicketIdentification;

import java.util.ArrayList;
import java.util.List;

public class SyncRequestBody {

    private List<TicketIdentification> anonymous_tickets = new ArrayList<TicketIdentification>();

    public SyncRequestBody() {
    }

    public final boolean hasAnonymousTickets() {
        return anonymous_tickets != null && anonymous_tickets.size() > 0;
    }

    public SyncRequestBody(List<TicketIdentification> anonymous_tickets) {
        // The caller's list is stored by reference, so later changes to it show up in this body.
        this.anonymous_tickets = anonymous_tickets;

    }
}
