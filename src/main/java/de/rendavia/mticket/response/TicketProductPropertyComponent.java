package de.rendavia.mticket.response;

import com.vallato.tickets.property.TicketProductPropertyHeadlessFragment;

/**
 * Component that injects the ticket product property headless fragment, with its factory builder.
 */
public interface TicketProductPropertyComponent extends Fragment2<TicketProductPropertyHeadlessFragment> {

    interface Builder extends Fragment2.Factory<TicketProductPropertyHeadlessFragment> {
    }
}
