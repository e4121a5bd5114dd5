package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

/**
 * Parameters of an animated header image; "type" is "linear" or "circular".
 */
public abstract class TicketHeaderAnimationParams {

    protected String type;

    public final String getType() {
        return type;
    }
}
