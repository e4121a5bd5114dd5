/*
 * Holds the state of an active-tickets list screen and turns each incoming event into a new
 * immutable state. A one-shot TicketListAction is carried in effect for the screen to act on.
 * Companion.create builds the starting state with no effect. reduce derives each next state
 * through copy$default, whose bit mask picks which fields keep their current value. equals,
 * hashCode and toString cover all four fields.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Provider;
import com.vallato.core.model.Ticket;
import com.vallato.core.model.TicketStatus;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

public final class ActiveTicketsListState implements Reducer<ActiveTicketsListState, ActiveTicketsListEvent> {
    public static final Companion Companion = new Companion(null);
    private final Provider provider;
    private final List<Ticket> tickets;
    private final boolean hasHelpItems;
    /**
     * Action the screen should perform; null when nothing is pending, as right after create or a
     * Started event.
     */
    private final TicketListAction effect;

    public static final class Companion {
        private Companion() {}

        public final ActiveTicketsListState create(Provider provider, List<Ticket> tickets, boolean hasHelpItems) {
            Intrinsics.f(tickets, "tickets");
            // Mask 8 marks effect as omitted, so the new state starts with a null effect.
            return new ActiveTicketsListState(provider, tickets, hasHelpItems, null, 8, null);
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ActiveTicketsListState(Provider provider, List<Ticket> tickets, boolean hasHelpItems, TicketListAction ticketListAction) {
        Intrinsics.f(tickets, "tickets");
        this.provider = provider;
        this.tickets = tickets;
        this.hasHelpItems = hasHelpItems;
        this.effect = ticketListAction;
    }

    public final TicketListAction getEffect() {
        return this.effect;
    }

    /**
     * Maps one event to the next state; branches that change nothing return this itself rather
     * than a copy.
     */
    @Override
    public ActiveTicketsListState reduce(ActiveTicketsListEvent event) {
        ActiveTicketsListState copy$default;
        Intrinsics.f(event, "event");
        if (Intrinsics.b(event, ActiveTicketsListEvent.Started.INSTANCE)) {
            // Started clears the effect: mask 7 keeps provider, tickets and hasHelpItems and takes
            // the passed null for effect.
            copy$default = copy$default(this, null, null, false, null, 7, null);
        } else if (event instanceof ActiveTicketsListEvent.ScreenEntered) {
            // ScreenEntered binds the stored tickets again, filtered to active ones, together with
            // hasHelpItems, and leaves the stored list untouched.
            copy$default = copy$default(this, null, null, false, new TicketListAction.BindTickets(ActiveTicketFilter.filterActiveTickets(this.tickets), this.hasHelpItems), 7, null);
        } else if (Intrinsics.b(event, ActiveTicketsListEvent.Stopped.INSTANCE)) {
            // Stopped asks for the help modal only when a provider is known; with a null provider
            // the same instance comes back, so any earlier effect is kept.
            Provider provider = this.provider;
            if (provider == null) {
                copy$default = this;
            } else {
                copy$default = copy$default(this, null, null, false, new TicketListAction.ShowHelpModal(provider), 7, null);
            }
        } else if (event instanceof ActiveTicketsListEvent.TicketTapped) {
            ActiveTicketsListEvent.TicketTapped ticketTapped = (ActiveTicketsListEvent.TicketTapped) event;
            // Only a ticket whose status is ACTIVE produces OpenTicket; tapping any other ticket
            // returns this unchanged.
            copy$default = ticketTapped.getTicket().getStatus() == TicketStatus.ACTIVE ? copy$default(this, null, null, false, new TicketListAction.OpenTicket(ticketTapped.getTicket()), 7, null) : this;
        } else if (event instanceof ActiveTicketsListEvent.TicketsUpdated) {
            // Mask 5 (bits 1 and 4) keeps provider and hasHelpItems but takes the new list and a
            // new effect. The list is stored unfiltered, while BindTickets gets the filtered copy.
            return copy$default(this, null, ((ActiveTicketsListEvent.TicketsUpdated) event).getTickets(), false, new TicketListAction.BindTickets(ActiveTicketFilter.filterActiveTickets(((ActiveTicketsListEvent.TicketsUpdated) event).getTickets()), this.hasHelpItems), 5, null);
        } else {
            // Any event type not matched above throws NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        return copy$default;
    }

    public /* synthetic */ ActiveTicketsListState(Provider provider, List list, boolean z, TicketListAction ticketListAction, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(provider, list, z, (i & 8) != 0 ? null : ticketListAction);
    }

    /**
     * Each set bit replaces the matching argument with this state's field: 1 provider, 2 tickets,
     * 4 hasHelpItems, 8 effect. For example, mask 7 keeps the first three fields and uses the
     * passed effect. obj is ignored.
     */
    public static /* synthetic */ ActiveTicketsListState copy$default(ActiveTicketsListState activeTicketsListState, Provider provider, List list, boolean z, TicketListAction ticketListAction, int i, Object obj) {
        if ((i & 1) != 0) {
            provider = activeTicketsListState.provider;
        }
        if ((i & 2) != 0) {
            list = activeTicketsListState.tickets;
        }
        if ((i & 4) != 0) {
            z = activeTicketsListState.hasHelpItems;
        }
        if ((i & 8) != 0) {
            ticketListAction = activeTicketsListState.effect;
        }
        return activeTicketsListState.copy(provider, list, z, ticketListAction);
    }

    public final ActiveTicketsListState copy(Provider provider, List<Ticket> tickets, boolean hasHelpItems, TicketListAction effect) {
        Intrinsics.f(tickets, "tickets");
        return new ActiveTicketsListState(provider, tickets, hasHelpItems, effect);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ActiveTicketsListState)) {
                return false;
            }
            ActiveTicketsListState activeTicketsListState = (ActiveTicketsListState) other;
            return Intrinsics.b(this.provider, activeTicketsListState.provider) && Intrinsics.b(this.tickets, activeTicketsListState.tickets) && this.hasHelpItems == activeTicketsListState.hasHelpItems && Intrinsics.b(this.effect, activeTicketsListState.effect);
        }
        return true;
    }

    /**
     * Combines the fields with the usual 31 multiplier; a null provider or effect adds 0, and
     * hasHelpItems adds 1 or 0.
     */
    @Override
    public int hashCode() {
        Provider provider = this.provider;
        int hashCode = (((((provider == null ? 0 : provider.hashCode()) * 31) + this.tickets.hashCode()) * 31) + (this.hasHelpItems ? 1 : 0)) * 31;
        TicketListAction ticketListAction = this.effect;
        return hashCode + (ticketListAction != null ? ticketListAction.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ActiveTicketsListState(provider=" + this.provider + ", tickets=" + this.tickets + ", hasHelpItems=" + this.hasHelpItems + ", effect=" + this.effect + ')';
    }
}
