package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

/**
 * Marks an area of a state compilation that takes the global compilation's content.
 */
public class TicketHeaderContentInheritance extends TicketHeaderContent {

    public TicketHeaderContentInheritance() {
        type = "inherit";
    }
}
