/*
 * Immutable UI state for a ticket refund dialog. It holds the provider id, the refund offer,
 * whether a refund is in progress, and an effect for the view. reduce maps each RefundState event
 * to a new state through copy$default. Initial sets a Cancelled effect, Loading marks refunding
 * and builds the refund request, a returned result becomes Failed or Completed, and Idle clears
 * the effect. equals, hashCode, toString and copy all cover the same four fields.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.GetTicketRefundOfferResponse;
import com.vallato.core.model.TicketRefundRequest;
import com.vallato.core.model.TicketRefundResponse;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

public final class TicketRefundModalState implements Reducer<TicketRefundModalState, RefundState> {
    private final TicketRefundState effect;
    private final boolean isRefunding;
    private final GetTicketRefundOfferResponse offer;
    private final String providerId;

    /**
     * providerId and offer must be non-null, and Intrinsics throws otherwise. effect may be null,
     * which equals and hashCode both accept.
     */
    public TicketRefundModalState(String providerId, GetTicketRefundOfferResponse offer, boolean isRefunding, TicketRefundState effect) {
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(offer, "offer");
        this.providerId = providerId;
        this.offer = offer;
        this.isRefunding = isRefunding;
        this.effect = effect;
    }

    /**
     * Each set mask bit keeps this state's own value instead of the passed argument: 1 for
     * providerId, 2 for offer, 4 for isRefunding and 8 for effect. Mask 7 keeps the first three
     * and takes the passed effect. Mask 3 keeps providerId and offer and takes the passed flag and
     * effect.
     */
    public static TicketRefundModalState copy$default(TicketRefundModalState ticketRefundModalState, String str, GetTicketRefundOfferResponse getTicketRefundOfferResponse, boolean z, TicketRefundState ticketRefundState, int i, Object obj) {
        if ((i & 1) != 0) {
            str = ticketRefundModalState.providerId;
        }
        if ((i & 2) != 0) {
            getTicketRefundOfferResponse = ticketRefundModalState.offer;
        }
        if ((i & 4) != 0) {
            z = ticketRefundModalState.isRefunding;
        }
        if ((i & 8) != 0) {
            ticketRefundState = ticketRefundModalState.effect;
        }
        return ticketRefundModalState.copy(str, getTicketRefundOfferResponse, z, ticketRefundState);
    }

    public final TicketRefundModalState copy(String providerId, GetTicketRefundOfferResponse offer, boolean isRefunding, TicketRefundState effect) {
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(offer, "offer");
        return new TicketRefundModalState(providerId, offer, isRefunding, effect);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketRefundModalState)) {
            return false;
        }
        TicketRefundModalState ticketRefundModalState = (TicketRefundModalState) other;
        return Intrinsics.areEqual(this.providerId, ticketRefundModalState.providerId) && Intrinsics.areEqual(this.offer, ticketRefundModalState.offer) && this.isRefunding == ticketRefundModalState.isRefunding && Intrinsics.areEqual(this.effect, ticketRefundModalState.effect);
    }

    public final TicketRefundState getEffect() {
        return this.effect;
    }

    public final GetTicketRefundOfferResponse getOffer() {
        return this.offer;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the multiplier 31, counting isRefunding as 1 or 0 and a null
        // effect as 0. This keeps hashCode consistent with equals.
        int hashCode = ((this.providerId.hashCode() * 31) + this.offer.hashCode()) * 31;
        boolean z = this.isRefunding;
        int i = z ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        int i2 = (hashCode + i) * 31;
        TicketRefundState ticketRefundState = this.effect;
        return i2 + (ticketRefundState == null ? 0 : ticketRefundState.hashCode());
    }

    public final boolean isRefunding() {
        return this.isRefunding;
    }

    @Override
    public TicketRefundModalState reduce(RefundState event) {
        TicketRefundState ticketRefundState;
        Intrinsics.checkNotNullParameter(event, "event");
        // Mask 7 leaves isRefunding unchanged and sets only the Cancelled effect.
        if (Intrinsics.areEqual(event, RefundState.Initial.INSTANCE)) {
            return copy$default(this, null, null, false, TicketRefundState.Cancelled.INSTANCE, 7, null);
        }
        if (Intrinsics.areEqual(event, RefundState.Loading.INSTANCE)) {
            // Mask 3 sets isRefunding to true and emits a Submitted effect. Its
            // TicketRefundRequest is built from this state's providerId and the offer's refund
            // offer id.
            return copy$default(this, null, null, true, new TicketRefundState.Submitted(new TicketRefundRequest(this.providerId, this.offer.getRefundOfferId())), 3, null);
        }
        // A returned result always clears isRefunding. A Failure passes its error into Failed, a
        // Success gives Completed, and any other Result subtype throws
        // NoWhenBranchMatchedException.
        if (event instanceof RefundState.RefundResultReturned) {
            Result<TicketRefundResponse> result = ((RefundState.RefundResultReturned) event).getResult();
            if (result instanceof Result.Failure) {
                ticketRefundState = new TicketRefundState.Failed(((Result.Failure) result).getError());
            } else {
                if (!(result instanceof Result.Success)) {
                    throw new NoWhenBranchMatchedException();
                }
                ticketRefundState = TicketRefundState.Completed.INSTANCE;
            }
            return copy$default(this, null, null, false, ticketRefundState, 3, null);
        }
        if (Intrinsics.areEqual(event, RefundState.Idle.INSTANCE)) {
            // Mask 7 leaves isRefunding as it is and sets the effect to null.
            return copy$default(this, null, null, false, null, 7, null);
        }
        // Any other event subtype throws NoWhenBranchMatchedException rather than returning this
        // state unchanged.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public String toString() {
        return "TicketRefundModalState(providerId=" + this.providerId + ", offer=" + this.offer + ", isRefunding=" + this.isRefunding + ", effect=" + this.effect + ")";
    }

    /**
     * Default-argument constructor. Mask bit 4 forces isRefunding to false and bit 8 forces effect
     * to null, ignoring the passed values. providerId and offer are always taken as given.
     */
    public TicketRefundModalState(String str, GetTicketRefundOfferResponse getTicketRefundOfferResponse, boolean z, TicketRefundState ticketRefundState, int i, DefaultConstructorMarker marker) {
        this(str, getTicketRefundOfferResponse, (i & 4) != 0 ? false : z, (i & 8) != 0 ? null : ticketRefundState);
    }
}
