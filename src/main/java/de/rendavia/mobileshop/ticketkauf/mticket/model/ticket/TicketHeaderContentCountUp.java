package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

/**
 * Counts up from the begin of the ticket's current period, or shows the fixed warn time when
 * use_warn_time is set.
 */
public class TicketHeaderContentCountUp extends TicketHeaderContentCount {

    private boolean use_warn_time;

    public TicketHeaderContentCountUp() {
        type = "countup_security_method";
    }

    public final boolean isUseWarnTime() {
        return use_warn_time;
    }
}
