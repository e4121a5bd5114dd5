/*
 * Defines a closed set of events for an active-tickets list screen, each a nested subclass of one
 * abstract base. Started and Stopped are field-less singletons. ScreenEntered and TicketsUpdated
 * each carry a ticket list, and TicketTapped carries a single ticket. Payload-carrying events
 * compare and hash by their payload, so two separately built events with equal data are
 * interchangeable. Started and Stopped keep identity equality, which is enough because each has
 * exactly one instance.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.Ticket;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ActiveTicketsListEvent {

    /**
     * Equality and hash depend only on the ticket list's contents, so two events built from equal
     * lists compare equal.
     */
    @StabilityInferred(parameters = 0)
    public static final class ScreenEntered extends ActiveTicketsListEvent {
        private final List<Ticket> tickets;

        public ScreenEntered(List<Ticket> tickets) {
            super(null);
            // A null list is rejected here, so hashCode and toString never meet a null field.
            Intrinsics.checkNotNullParameter(tickets, "tickets");
            this.tickets = tickets;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ScreenEntered)) {
                return false;
            }
            ScreenEntered other2 = (ScreenEntered) other;
            return Intrinsics.areEqual(this.tickets, other2.tickets);
        }

        public int hashCode() {
            return this.tickets.hashCode();
        }

        public String toString() {
            return "ScreenEntered(tickets=" + this.tickets + ")";
        }
    }

    /**
     * With a private constructor and no equals override, the only instance is INSTANCE, and
     * reference comparison identifies it.
     */
    @StabilityInferred(parameters = 0)
    public static final class Started extends ActiveTicketsListEvent {
        public static final Started INSTANCE = new Started();

        private Started() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Stopped extends ActiveTicketsListEvent {
        public static final Stopped INSTANCE = new Stopped();

        private Stopped() {
            super(null);
        }
    }

    /**
     * Equality is delegated to the Ticket's own equals, so two taps on equal tickets count as the
     * same event.
     */
    @StabilityInferred(parameters = 0)
    public static final class TicketTapped extends ActiveTicketsListEvent {
        private final Ticket ticket;

        public TicketTapped(Ticket ticket) {
            super(null);
            Intrinsics.checkNotNullParameter(ticket, "ticket");
            this.ticket = ticket;
        }

        public final Ticket getTicket() {
            return this.ticket;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TicketTapped)) {
                return false;
            }
            TicketTapped other2 = (TicketTapped) other;
            return Intrinsics.areEqual(this.ticket, other2.ticket);
        }

        public int hashCode() {
            return this.ticket.hashCode();
        }

        public String toString() {
            return "TicketTapped(ticket=" + this.ticket + ")";
        }
    }

    /**
     * Unlike ScreenEntered, this event exposes its list through a getter.
     */
    @StabilityInferred(parameters = 0)
    public static final class TicketsUpdated extends ActiveTicketsListEvent {
        private final List<Ticket> tickets;

        public TicketsUpdated(List<Ticket> tickets) {
            super(null);
            Intrinsics.checkNotNullParameter(tickets, "tickets");
            this.tickets = tickets;
        }

        public final List<Ticket> getTickets() {
            return this.tickets;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TicketsUpdated)) {
                return false;
            }
            TicketsUpdated other2 = (TicketsUpdated) other;
            return Intrinsics.areEqual(this.tickets, other2.tickets);
        }

        public int hashCode() {
            return this.tickets.hashCode();
        }

        public String toString() {
            return "TicketsUpdated(tickets=" + this.tickets + ")";
        }
    }

    /**
     * The private constructor means only classes nested here can extend the base, which keeps the
     * set of event kinds fixed.
     */
    private ActiveTicketsListEvent() {
    }

    /**
     * Subclasses call super(null); the marker argument only selects this overload and is never
     * read.
     */
    public ActiveTicketsListEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
