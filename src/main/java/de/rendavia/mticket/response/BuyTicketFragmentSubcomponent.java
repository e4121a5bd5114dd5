package de.rendavia.mticket.response;

import com.vallato.tickets.buy.BuyTicketFragment;

/**
 * Injection subcomponent for BuyTicketFragment.
 */
public interface BuyTicketFragmentSubcomponent extends Fragment2<BuyTicketFragment> {

	interface Builder extends Fragment2.Factory<BuyTicketFragment> { }
}
