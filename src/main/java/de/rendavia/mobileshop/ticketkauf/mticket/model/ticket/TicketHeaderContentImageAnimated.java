package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

/**
 * A template image that moves as its animation parameters say (linear or circular).
 */
public class TicketHeaderContentImageAnimated extends TicketHeaderContentImage {

    private TicketHeaderAnimationParams animation;

    public TicketHeaderContentImageAnimated() {
        type = "animated_image";
    }

    public final TicketHeaderAnimationParams getAnimation() {
        return animation;
    }
}
