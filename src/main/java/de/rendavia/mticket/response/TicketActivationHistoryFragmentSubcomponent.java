/*
 * Dagger-Android injector for TicketActivationHistoryFragment, built through its Factory.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.history.TicketActivationHistoryFragment;

/**
 * Injection subcomponent for TicketActivationHistoryFragment.
 */
public interface TicketActivationHistoryFragmentSubcomponent extends AndroidInjector<TicketActivationHistoryFragment> {

    /**
     * Creates an injector for one fragment instance.
     */
    interface Factory extends AndroidInjector.Factory<TicketActivationHistoryFragment> { }
}
