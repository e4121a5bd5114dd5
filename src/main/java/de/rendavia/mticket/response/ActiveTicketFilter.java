package de.rendavia.mticket.response;

import com.vallato.core.model.Ticket;
import com.vallato.core.model.TicketStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the tickets that the active-tickets list shows: those with status ACTIVE, in their order.
 */
public final class ActiveTicketFilter {
    private ActiveTicketFilter() {
    }

    public static List<Ticket> filterActiveTickets(List<Ticket> tickets) {
        Intrinsics.checkNotNullParameter(tickets, "tickets");
        List<Ticket> active = new ArrayList<>();
        for (Ticket ticket : tickets) {
            if (ticket.getStatus() == TicketStatus.ACTIVE) {
                active.add(ticket);
            }
        }
        return active;
    }
}
