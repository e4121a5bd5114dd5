/*
 * Data holder for one header text element: each field has a final getter; text, colour, size and
 * bold have setters, italic can only be switched on, and alignment has no setter here.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

/**
 * A line of text with its colour, size in sp, style and alignment ("left", "center", "right").
 */
public class TicketHeaderContentText extends TicketHeaderContent {

    private String text;
    private String color;
    private int size;
    private boolean bold;
    private boolean italic;
    private String alignment = "left";

    public TicketHeaderContentText() {
        // Subclass constructors run after this one and set their own type, so a count-down element
        // ends with "countdown_security_method" rather than "text".
        type = "text";
    }

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final String getColor() {
        return color;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final int getSize() {
        return size;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final boolean isBold() {
        return bold;
    }

    public final void setBold(boolean bold) {
        this.bold = bold;
    }

    public final boolean isItalic() {
        return italic;
    }

    public final void makeItalic() {
        this.italic = true;
    }

    public final String getAlignment() {
        return alignment;
    }
}
