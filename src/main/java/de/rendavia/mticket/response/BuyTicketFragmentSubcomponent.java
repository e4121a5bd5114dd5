/*
 * Dagger Android subcomponent that members-injects a BuyTicketFragment, created through its nested
 * Builder factory.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.tickets.buy.BuyTicketFragment;

public interface BuyTicketFragmentSubcomponent extends AndroidInjector<BuyTicketFragment> {

	interface Builder extends AndroidInjector.Factory<BuyTicketFragment> { }
}
