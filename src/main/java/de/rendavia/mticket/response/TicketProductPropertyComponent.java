/*
 * Dagger Android subcomponent that injects TicketProductPropertyHeadlessFragment; its Builder is
 * the factory that creates the injector.
 */
package de.rendavia.mticket.response;

import dagger.android.AndroidInjector;
import com.vallato.tickets.property.TicketProductPropertyHeadlessFragment;

public interface TicketProductPropertyComponent extends AndroidInjector<TicketProductPropertyHeadlessFragment> {

    interface Builder extends AndroidInjector.Factory<TicketProductPropertyHeadlessFragment> {
    }
}
