/*
 * Dagger android injector for the products fragment; the nested builder creates one from the
 * fragment instance to be injected.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.tickets.TicketProductsFragment;

/**
 * Injection subcomponent for TicketProductsFragment.
 */
public interface TicketProductsComponent extends AndroidInjector<TicketProductsFragment> {

    interface TicketProductsComponentBuilder extends AndroidInjector.Factory<TicketProductsFragment> { }
}
