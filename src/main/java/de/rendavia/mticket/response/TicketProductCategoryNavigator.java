package de.rendavia.mticket.response;

import com.vallato.tickets.TicketProductCategoryFragment;

/**
 * Factory contract for TicketProductCategoryFragment with a matching builder type.
 */
public interface TicketProductCategoryNavigator extends Factory<TicketProductCategoryFragment> {
    interface Builder extends Factory.Builder<TicketProductCategoryFragment> {}
}
