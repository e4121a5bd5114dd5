package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

/**
 * An image moving along one axis ("horizontal" or "vertical") at speed dp per second, in mode
 * "repeat" or "repeat_mirrored"; switched starts it from the other side.
 */
public class TicketHeaderAnimationParamsLinear extends TicketHeaderAnimationParams {

    private String direction = "horizontal";
    private float speed;
    private String mode = "repeat";
    private boolean switched;

    public TicketHeaderAnimationParamsLinear() {
        type = "linear";
    }

    public final String getDirection() {
        return direction;
    }

    public final float getSpeed() {
        return speed;
    }

    public final String getMode() {
        return mode;
    }

    public final boolean isSwitched() {
        return switched;
    }
}
