/*
 * Holds a template header's height, warning time and five optional compilations. equals and
 * hashCode both cover all seven fields, so headers with the same content compare equal and hash
 * alike. Only global, warn and future have setters here.
 */
package de.rendavia.mobileshop.ticketkauf.mticket.model.ticket;

import java.util.Objects;

/**
 * Header part of a ticket template: a global compilation and the compilations that are merged
 * over it for the valid, invalid, warn and future states. warn_time is in seconds, height in dp.
 */
public class TicketHeader {

    private int height;
    private int warn_time;
    private TicketHeaderCompilation global;
    private TicketHeaderCompilation valid;
    private TicketHeaderCompilation invalid;
    private TicketHeaderCompilation warn;
    private TicketHeaderCompilation future;

    public final int getHeight() {
        return height;
    }

    public final int getWarnTime() {
        return warn_time;
    }

    public final TicketHeaderCompilation getGlobal() {
        return global;
    }

    public final void setGlobal(TicketHeaderCompilation global) {
        this.global = global;
    }

    public final TicketHeaderCompilation getValid() {
        return valid;
    }

    public final TicketHeaderCompilation getInvalid() {
        return invalid;
    }

    public final TicketHeaderCompilation getWarn() {
        return warn;
    }

    public final void setWarn(TicketHeaderCompilation warn) {
        this.warn = warn;
    }

    public final TicketHeaderCompilation getFuture() {
        return future;
    }

    public final void setFuture(TicketHeaderCompilation future) {
        this.future = future;
    }

    /**
     * A header without any compilation has nothing to show.
     */
    public final boolean isEmpty() {
        // Looks only at the compilations, so a header with a height or warn time but no
        // compilation still counts as empty.
        return global == null && valid == null && invalid == null && warn == null && future == null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing classes rather than using instanceof means an instance of a subclass never
        // equals a plain TicketHeader, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TicketHeader other = (TicketHeader) obj;
        // Objects.equals counts two null compilations as equal and otherwise uses
        // TicketHeaderCompilation.equals.
        return height == other.height && warn_time == other.warn_time && Objects.equals(global, other.global)
                && Objects.equals(valid, other.valid) && Objects.equals(invalid, other.invalid)
                && Objects.equals(warn, other.warn) && Objects.equals(future, other.future);
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields equals compares, so equal headers hash the same; both methods
        // must change together.
        return Objects.hash(height, warn_time, global, valid, invalid, warn, future);
    }
}
