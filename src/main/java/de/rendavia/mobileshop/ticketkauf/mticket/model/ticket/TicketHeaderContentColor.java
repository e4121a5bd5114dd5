/*
 * Header content tagged "color" whose only setting is a colour string, which can be read and
 * written.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

/**
 * A plain colour, as "#RRGGBB" or "#AARRGGBB".
 */
public class TicketHeaderContentColor extends TicketHeaderContent {

    private String color;

    public TicketHeaderContentColor() {
        // Tags instances built in code with the same type string that identifies this class.
        type = "color";
    }

    public final String getColor() {
        return color;
    }

    public final void setColor(String color) {
        this.color = color;
    }
}
