/*
 * Models actions for a ticket list as value objects under one abstract base. The three actions
 * are: binding the valid active tickets along with a help-items flag, opening one ticket, and
 * showing a help modal for a provider. Each action null-checks its object fields at construction
 * and defines equals, hashCode and toString over them, so actions built from equal data compare
 * equal. Unlike ActivationResult, these actions are not Parcelable.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.Provider;
import com.vallato.core.model.Ticket;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TicketListAction {

    /**
     * The tickets list is stored as the caller's reference. Later changes to that list show
     * through getValidActiveTickets and alter equals and hashCode.
     */
    @StabilityInferred(parameters = 0)
    public static final class BindTickets extends TicketListAction {
        private final boolean hasHelpItems;
        private final List<Ticket> validActiveTickets;

        public BindTickets(List<Ticket> validActiveTickets, boolean hasHelpItems) {
            super(null);
            Intrinsics.checkNotNullParameter(validActiveTickets, "validActiveTickets");
            this.validActiveTickets = validActiveTickets;
            this.hasHelpItems = hasHelpItems;
        }

        public final boolean getHasHelpItems() {
            return this.hasHelpItems;
        }

        public final List<Ticket> getValidActiveTickets() {
            return this.validActiveTickets;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BindTickets)) {
                return false;
            }
            BindTickets bindTickets = (BindTickets) obj;
            if (!Intrinsics.areEqual(this.validActiveTickets, bindTickets.validActiveTickets)) {
                return false;
            }
            if (this.hasHelpItems != bindTickets.hasHelpItems) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int hashCode = this.validActiveTickets.hashCode();
            boolean hasHelpItems = this.hasHelpItems;
            // false contributes 0 and true contributes 1 to the hash. A list hash of 10 with
            // hasHelpItems true gives 10*31+1 = 311.
            int helpItemsHash = hasHelpItems ? 1 : 0;
            if (hasHelpItems) {
                helpItemsHash = 1;
            }
            return (hashCode * 31) + helpItemsHash;
        }

        public String toString() {
            return "BindTickets(validActiveTickets=" + this.validActiveTickets + ", hasHelpItems=" + this.hasHelpItems + ")";
        }
    }

    /**
     * Wraps one required ticket, and its equality and hash depend only on that Ticket.
     */
    @StabilityInferred(parameters = 0)
    public static final class OpenTicket extends TicketListAction {
        private final Ticket ticket;

        public OpenTicket(Ticket ticket) {
            super(null);
            Intrinsics.checkNotNullParameter(ticket, "ticket");
            this.ticket = ticket;
        }

        public final Ticket getTicket() {
            return this.ticket;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenTicket)) {
                return false;
            }
            return Intrinsics.areEqual(this.ticket, ((OpenTicket) obj).ticket);
        }

        public int hashCode() {
            return this.ticket.hashCode();
        }

        public String toString() {
            return "OpenTicket(ticket=" + this.ticket + ")";
        }
    }

    /**
     * Wraps one required Provider, and its equality and hash depend only on that provider.
     */
    @StabilityInferred(parameters = 0)
    public static final class ShowHelpModal extends TicketListAction {
        private final Provider provider;

        public ShowHelpModal(Provider provider) {
            super(null);
            Intrinsics.checkNotNullParameter(provider, "provider");
            this.provider = provider;
        }

        public final Provider getProvider() {
            return this.provider;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowHelpModal)) {
                return false;
            }
            return Intrinsics.areEqual(this.provider, ((ShowHelpModal) obj).provider);
        }

        public int hashCode() {
            return this.provider.hashCode();
        }

        public String toString() {
            return "ShowHelpModal(provider=" + this.provider + ")";
        }
    }

    /**
     * Subclasses reach this through the public marker constructor via super(null); the marker
     * argument is ignored.
     */
    private TicketListAction() {
    }

    public TicketListAction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
