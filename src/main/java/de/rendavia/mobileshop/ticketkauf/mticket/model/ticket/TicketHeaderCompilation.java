/*
 * Mutable holder of the five header areas with value equality. equals and hashCode both cover all
 * five fields, which TicketHeader relies on when it compares its own compilations. Setters let
 * code fill areas after parsing, as TicketHeaderContent.applyContent does with setTop.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

import java.util.Objects;

/**
 * The five areas of a ticket header: background, left, top, bottom and right. A null area shows
 * nothing.
 */
public class TicketHeaderCompilation {

    private TicketHeaderContent background;
    private TicketHeaderContent left;
    private TicketHeaderContent top;
    private TicketHeaderContent bottom;
    private TicketHeaderContent right;

    public final TicketHeaderContent getBackground() {
        return background;
    }

    public final void setBackground(TicketHeaderContent background) {
        this.background = background;
    }

    public final TicketHeaderContent getLeft() {
        return left;
    }

    public final void setLeft(TicketHeaderContent left) {
        this.left = left;
    }

    public final TicketHeaderContent getTop() {
        return top;
    }

    public final void setTop(TicketHeaderContent top) {
        this.top = top;
    }

    public final TicketHeaderContent getBottom() {
        return bottom;
    }

    public final void setBottom(TicketHeaderContent bottom) {
        this.bottom = bottom;
    }

    public final TicketHeaderContent getRight() {
        return right;
    }

    public final void setRight(TicketHeaderContent right) {
        this.right = right;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing classes rather than using instanceof keeps equals symmetric between this class
        // and any subclass.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TicketHeaderCompilation other = (TicketHeaderCompilation) obj;
        // Two null areas count as equal; non-null areas are compared with their own equals.
        return Objects.equals(background, other.background) && Objects.equals(left, other.left)
                && Objects.equals(top, other.top) && Objects.equals(bottom, other.bottom)
                && Objects.equals(right, other.right);
    }

    @Override
    public int hashCode() {
        // Covers the same five fields as equals; a field added to one must be added to the other.
        return Objects.hash(background, left, top, bottom, right);
    }
}
