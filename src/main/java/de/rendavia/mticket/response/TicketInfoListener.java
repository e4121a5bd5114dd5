/*
 * Specialises FragmentInjector and its Factory for TicketInfoFragment without adding members.
 */
package de.rendavia.mticket.response;

import com.vallato.tickets.TicketInfoFragment;

public interface TicketInfoListener extends FragmentInjector<TicketInfoFragment> {

    interface TicketInfoListenerFactory extends FragmentInjector.Factory<TicketInfoFragment> {

    }
}
