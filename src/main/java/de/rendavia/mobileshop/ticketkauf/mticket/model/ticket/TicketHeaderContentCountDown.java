package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

/**
 * Counts down to the begin of the ticket's next period.
 */
public class TicketHeaderContentCountDown extends TicketHeaderContentCount {

    public TicketHeaderContentCountDown() {
        type = "countdown_security_method";
    }
}
