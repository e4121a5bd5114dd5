/*
 * Dagger Android injector for the tickets screen fragment, with a nested factory type that creates
 * injector instances.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.tickets.TicketsScreenFragment;

public interface TicketsScreenPresenter extends AndroidInjector<TicketsScreenFragment> {

	interface Factory extends AndroidInjector.Factory<TicketsScreenFragment> {
	}
}
