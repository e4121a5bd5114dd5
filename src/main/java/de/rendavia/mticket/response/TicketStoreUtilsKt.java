/*
 * Helpers over a TicketsStore: recording tickets as acknowledged, checking whether one was
 * acknowledged, testing whether a ticket is within two hours of its validity bounds, and setting
 * default ticket properties. Acknowledgements are stored as TicketWithPartId entries of ticket id,
 * provider id and part id. containsTicket looks only at ticket id and part id.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Ticket;
import com.vallato.core.model.TicketWithPartId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class TicketStoreUtilsKt {
    /**
     * Builds one TicketWithPartId per ticket and stores CollectionsKt.Z applied to
     * CollectionsKt.H0 of the existing list and the new entries. An empty input still writes the
     * list back.
     */
    public static final void addTickets(List<Ticket> tickets, TicketsStore ticketStore) {
        Intrinsics.f(tickets, "<this>");
        Intrinsics.f(ticketStore, "ticketStore");
        Collection newTickets = new ArrayList<>(CollectionsKt.t(tickets, 10));
        for (Ticket ticket : tickets) {
            newTickets.add(new TicketWithPartId(ticket.getId(), ticket.getProviderId(), ticket.getPartId()));
        }
        ticketStore.setAcknowledgedTickets(CollectionsKt.Z(CollectionsKt.H0(ticketStore.getAcknowledgedTickets(), newTickets)));
    }

    public static final boolean containsTicket(Ticket ticket, TicketsStore ticketStore) {
        Intrinsics.f(ticket, "<this>");
        Intrinsics.f(ticketStore, "ticketStore");
        List<TicketWithPartId> acknowledgedTickets = ticketStore.getAcknowledgedTickets();
        // An empty list returns false at once, without iterating.
        if ((acknowledgedTickets instanceof Collection) && acknowledgedTickets.isEmpty()) {
            return false;
        }
        Iterator<TicketWithPartId> it = acknowledgedTickets.iterator();
        while (it.hasNext()) {
            TicketWithPartId acknowledged = it.next();
            if (Intrinsics.b(acknowledged.getTicketId(), ticket.getId()) && Intrinsics.b(acknowledged.getTicketPartId(), ticket.getPartId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Times are in milliseconds, matching TimeUnit.HOURS.toMillis. A ticket without validTo is
     * never near expiry.
     */
    public static final boolean isNearExpiry(Ticket ticket, long now) {
        Intrinsics.f(ticket, "<this>");
        Long validTo = ticket.getValidTo();
        if (validTo == null) {
            return false;
        }
        long timeUntilExpiry = validTo.longValue() - now;
        long TWO_HOURS_IN_MILLIS = TimeUnit.HOURS.toMillis(2);
        // Example: validTo at 10:00 and now at 08:30 leave 90 minutes, inside the two-hour window,
        // so the result is true. A negative value fails this test and falls through to the next.
        if (0 <= timeUntilExpiry && timeUntilExpiry <= TWO_HOURS_IN_MILLIS) {
            return true;
        }
        // Subtracts the distance to validTo, in either direction, from the expiry period. Example:
        // a 3 h period with 2.5 h left gives 0.5 h, within two hours, so the result is true.
        long timeSinceActivation = ticket.getExpiryPeriodMillis() - Math.abs(timeUntilExpiry);
        if (0 <= timeSinceActivation && timeSinceActivation <= TWO_HOURS_IN_MILLIS) {
            return true;
        }
        return false;
    }

    public static final void setDefaultValues(TicketsStore ticketsStore, Map<String, String> map) {
        Intrinsics.f(ticketsStore, "<this>");
        Intrinsics.f(map, "newDefaults");
        ticketsStore.setDefaultTicketProperties(map);
    }
}
