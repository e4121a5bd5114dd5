/*
 * Hands a tickets store to a ticket product category fragment by assigning its store field
 * directly.
 */
package de.rendavia.mticket.response;

import com.vallato.tickets.TicketProductCategoryFragment;

public final class FragmentCategoryBinder {
    public static void setCategory(TicketProductCategoryFragment ticketProductCategoryFragment, TicketsStore ticketsStore) {
        ticketProductCategoryFragment.store = ticketsStore;
    }
}
