package de.rendavia.mticket.response;

import com.vallato.history.TicketActivationHistoryFragment;

/**
 * Injection subcomponent for TicketActivationHistoryFragment, with its factory interface.
 */
public interface TicketActivationHistorySubcomponent extends Fragment2<TicketActivationHistoryFragment> {

    public interface TicketActivationHistorySubcomponentBuilder extends Fragment2.Factory<TicketActivationHistoryFragment> {
    }
}
