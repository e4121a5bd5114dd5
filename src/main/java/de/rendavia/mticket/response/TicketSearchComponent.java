package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.tickets.search.TicketSearchFragment;

/**
 * Component type for TicketSearchFragment. Its builder is the matching AndroidInjector.Factory for the
 * same fragment.
 */
public interface TicketSearchComponent extends AndroidInjector<TicketSearchFragment> {

    interface TicketSearchComponentBuilder extends AndroidInjector.Factory<TicketSearchFragment> {
    }
}
