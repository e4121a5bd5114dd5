/*
 * Injector component for TicketGroupDebugModeFragment, with a nested Factory typed to the same
 * fragment.
 */
package de.rendavia.mticket.response;

import com.vallato.tickets.ticketroutesearch.debug.TicketGroupDebugModeFragment;

public interface TicketGroupDebugModeComponent extends FragmentInjector<TicketGroupDebugModeFragment> {
    interface Factory extends FragmentInjector.Factory<TicketGroupDebugModeFragment> {
    }
}
