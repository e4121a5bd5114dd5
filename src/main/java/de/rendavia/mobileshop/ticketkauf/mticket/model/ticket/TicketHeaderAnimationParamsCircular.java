/*
 * Parameters of a circular header animation. The constructor fixes the type to "circular", and the
 * speed and direction can only be read.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

/**
 * An image turning at speed degrees per second.
 */
public class TicketHeaderAnimationParamsCircular extends TicketHeaderAnimationParams {

    /**
     * An int, so only whole degrees per second can be expressed.
     */
    private int speed;
    /**
     * False, the default, means clockwise.
     */
    private boolean counter_clockwise;

    public TicketHeaderAnimationParamsCircular() {
        type = "circular";
    }

    public final int getSpeed() {
        return speed;
    }

    public final boolean isCounterClockwise() {
        return counter_clockwise;
    }
}
