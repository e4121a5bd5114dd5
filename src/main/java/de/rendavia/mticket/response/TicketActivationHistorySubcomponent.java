/*
 * Dagger Android injector contract for TicketActivationHistoryFragment, with a nested factory
 * interface that creates the injector from a fragment instance.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.history.TicketActivationHistoryFragment;

public interface TicketActivationHistorySubcomponent extends AndroidInjector<TicketActivationHistoryFragment> {

    public interface TicketActivationHistorySubcomponentBuilder extends AndroidInjector.Factory<TicketActivationHistoryFragment> {
    }
}
