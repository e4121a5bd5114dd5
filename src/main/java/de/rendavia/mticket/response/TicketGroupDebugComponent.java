/*
 * Dagger android injector for the group debug fragment; the nested factory creates one from the
 * fragment instance to be injected.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.tickets.ticketroutesearch.debug.TicketGroupDebugModeFragment;

/**
 * Injection subcomponent for TicketGroupDebugModeFragment.
 */
public interface TicketGroupDebugComponent extends AndroidInjector<TicketGroupDebugModeFragment> {

    interface Builder extends AndroidInjector.Factory<TicketGroupDebugModeFragment> { }
}
