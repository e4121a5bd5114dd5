/*
 * Header content tagged "analog_clock" whose only setting is a colour string, which can be read
 * and written.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

/**
 * An analog clock drawn in the given colour.
 */
public class TicketHeaderContentAnalogClock extends TicketHeaderContent {

    private String color;

    public TicketHeaderContentAnalogClock() {
        // Tags instances built in code with the same type string that identifies this class.
        type = "analog_clock";
    }

    public final String getColor() {
        return color;
    }

    public final void setColor(String color) {
        this.color = color;
    }
}
