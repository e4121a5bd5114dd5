/*
 * Interface for a collection of tickets that supports adding, membership tests, an emptiness check
 * and removal.
 */
package de.rendavia.mticket.response;

public interface TicketStateHandler {
    void addTicket(TicketItem ticket);

    boolean containsTicket(TicketItem ticket);

    boolean isEmpty();

    boolean removeTicket(TicketItem ticket);
}
