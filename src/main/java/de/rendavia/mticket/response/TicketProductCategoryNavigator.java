/*
 * Declares the Dagger injector for TicketProductCategoryFragment, plus the nested factory that
 * builds it.
 */
package de.rendavia.mticket.response;

import com.vallato.tickets.TicketProductCategoryFragment;
import dagger.android.AndroidInjector;

public interface TicketProductCategoryNavigator extends AndroidInjector<TicketProductCategoryFragment> {
    interface Builder extends AndroidInjector.Factory<TicketProductCategoryFragment> {}
}
