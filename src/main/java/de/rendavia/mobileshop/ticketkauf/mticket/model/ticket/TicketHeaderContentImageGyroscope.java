package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

/**
 * A template image that follows the device's tilt.
 */
public class TicketHeaderContentImageGyroscope extends TicketHeaderContentImage {

    public TicketHeaderContentImageGyroscope() {
        type = "gyroscope_image";
    }
}
