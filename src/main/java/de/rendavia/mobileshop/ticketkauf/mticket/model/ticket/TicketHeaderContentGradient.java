package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

import java.util.List;

/**
 * A gradient of one to three colours; direction "horizontal" runs left to right, anything else top
 * to bottom.
 */
public class TicketHeaderContentGradient extends TicketHeaderContent {

    private List<String> colors;
    private String direction = "vertical";

    public TicketHeaderContentGradient() {
        type = "gradient_color";
    }

    public final List<String> getColors() {
        return colors;
    }

    public final String getDirection() {
        return direction;
    }
}
