package de.rendavia.mticket.response;

import com.vallato.tickets.mvg.MvgTicketFragment;

/**
 * Injection component for the MVG ticket fragment, with a factory to create it.
 */
public interface MvgTicketFragmentComponent extends Fragment2<MvgTicketFragment> {
    public interface MvgTicketFragmentComponentFactory extends Fragment2.Factory<MvgTicketFragment> {}
}
