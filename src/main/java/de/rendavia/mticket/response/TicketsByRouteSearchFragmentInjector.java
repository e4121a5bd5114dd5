/*
 * Dagger Android member-injection contract for TicketsByRouteSearchFragment; the nested Factory
 * creates an injector for one given fragment instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.tickets.ticketroutesearch.TicketsByRouteSearchFragment;

public interface TicketsByRouteSearchFragmentInjector extends AndroidInjector<TicketsByRouteSearchFragment> {

    public interface Factory extends AndroidInjector.Factory<TicketsByRouteSearchFragment> {
    }
}
