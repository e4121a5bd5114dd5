package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

import de.rendavia.mobileshop.ticketkauf.mticket.model.HostIdentification;

/**
 * Identity of one ticket in the ticket library: the backend host it lives on, its purchase id and
 * the customer code it was bought with.
 */
public interface TicketIdentification extends HostIdentification {

    String getCustomerCode();

    @Override
    String getHost();

    String getTicketId();
}
