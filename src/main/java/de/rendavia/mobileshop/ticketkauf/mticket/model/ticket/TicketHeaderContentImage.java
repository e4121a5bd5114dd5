package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

/**
 * An image of the template, named by its key in the template's images.
 */
public class TicketHeaderContentImage extends TicketHeaderContent {

    private String key;

    public TicketHeaderContentImage() {
        type = "image";
    }

    public final String getKey() {
        return key;
    }

    public final void setKey(String key) {
        this.key = key;
    }
}
