package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

/**
 * A row of dots of which one at a time is active, moving on every speed seconds. Sizes and the
 * distance are in dp.
 */
public class TicketHeaderContentSecurityDots extends TicketHeaderContent {

    private int count;
    private float speed;
    private int distance;
    private int size_default;
    private int size_active;
    private String color_default;
    private String color_active;
    private boolean direction_reversed;

    public TicketHeaderContentSecurityDots() {
        type = "security_dots";
    }

    public final int getCount() {
        return count;
    }

    public final float getSpeed() {
        return speed;
    }

    public final int getDistance() {
        return distance;
    }

    public final int getSizeDefault() {
        return size_default;
    }

    public final int getSizeActive() {
        return size_active;
    }

    public final String getColorDefault() {
        return color_default;
    }

    public final String getColorActive() {
        return color_active;
    }

    public final boolean isDirectionReversed() {
        return direction_reversed;
    }
}
