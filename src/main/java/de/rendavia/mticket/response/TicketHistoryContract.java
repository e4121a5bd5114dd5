/*
 * Dagger Android injector for the ticket history fragment, with its nested factory interface.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.history.TicketHistoryFragment;

public interface TicketHistoryContract extends AndroidInjector<TicketHistoryFragment> {

    interface TicketHistoryListener extends AndroidInjector.Factory<TicketHistoryFragment> {
    }
}
