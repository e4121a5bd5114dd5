/*
 * Checks whether a ticket product response has nothing to show.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.TicketProductResponse;

public final class ProductResponses {
    public static final boolean isEmptyResponse(TicketProductResponse ticketProductResponse) {
        return hasNoProducts(ticketProductResponse);
    }

    private static final boolean hasNoProducts(TicketProductResponse ticketProductResponse) {
        // Null counts as empty; otherwise categories, other and popular must all be empty, and any
        // one non-empty list makes the response non-empty.
        return ticketProductResponse == null || (ticketProductResponse.getCategories().isEmpty() && ticketProductResponse.getOther().isEmpty() && ticketProductResponse.getPopular().isEmpty());
    }
}
