package de.rendavia.mticket.response;

import com.vallato.tickets.TicketsScreenFragment;

/**
 * Factory for the tickets screen fragment.
 */
public interface TicketsScreenPresenter extends Fragment2<TicketsScreenFragment> {

	interface Factory extends Fragment2.Factory<TicketsScreenFragment> {
	}
}
