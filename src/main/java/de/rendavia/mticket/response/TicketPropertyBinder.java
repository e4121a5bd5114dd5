/*
 * Injection helper that assigns a TicketsStore straight to the store field of a
 * TicketProductPropertyHeadlessFragment, replacing any earlier reference.
 */
package de.rendavia.mticket.response;

import com.vallato.tickets.property.TicketProductPropertyHeadlessFragment;

public final class TicketPropertyBinder {

    public static void bindProperty(TicketProductPropertyHeadlessFragment ticketProductPropertyHeadlessFragment, TicketsStore ticketsStore) {
        ticketProductPropertyHeadlessFragment.store = ticketsStore;
    }
}
