package de.rendavia.mticket.response;

import com.vallato.tickets.search.TicketSearchFragment;

/**
 * Component type for TicketSearchFragment. Its builder is the matching Fragment2.Factory for the
 * same fragment.
 */
public interface TicketSearchComponent extends Fragment2<TicketSearchFragment> {

    interface TicketSearchComponentBuilder extends Fragment2.Factory<TicketSearchFragment> {
    }
}
