/*
 * Injector contract for TicketsHomeFragment, with a nested factory-style Builder type.
 */
package de.rendavia.mticket.response;

import com.vallato.tickets.TicketsHomeFragment;

public interface TicketsHomeSubcomponent extends FragmentInjector<TicketsHomeFragment> {
   public interface Builder extends FragmentInjector.Factory<TicketsHomeFragment> {
   }
}
