package de.rendavia.mticket.response;

import com.vallato.tickets.ticketroutesearch.TicketsByRouteSearchFragment;

/**
 * Dagger-style injector for TicketsByRouteSearchFragment.
 */
public interface TicketsByRouteSearchFragmentInjector extends Injector<TicketsByRouteSearchFragment> {

    public interface Factory extends Injector.Factory<TicketsByRouteSearchFragment> {
    }
}
