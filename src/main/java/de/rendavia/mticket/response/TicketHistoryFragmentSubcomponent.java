/*
 * Dagger android injector for the history fragment; the nested Factory creates one from the
 * fragment instance that needs injecting.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.history.TicketHistoryFragment;

/**
 * Injection subcomponent for TicketHistoryFragment.
 */
public interface TicketHistoryFragmentSubcomponent extends AndroidInjector<TicketHistoryFragment> {

    interface Factory extends AndroidInjector.Factory<TicketHistoryFragment> { }
}
