/*
 * Immutable state for a trip-history screen: a loadTrips flag, an optional effect and the UI
 * state, which is never null. reduce turns each action into a new state through copy$default,
 * whose mask says which fields to keep from the current state: bit 1 keeps loadTrips, bit 2 the
 * effect and bit 4 the UI, and each cleared bit takes the passed value instead. A tapped trip
 * becomes an effect chosen by the item's type, and fetched trips become a loaded or empty UI. Any
 * other action class throws NoWhenBranchMatchedException.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.HistoryRentalItem;
import com.vallato.core.model.HistoryRideHailingItem;
import com.vallato.core.model.HistorySubscriptionItem;
import com.vallato.core.model.HistoryTicketActivationItem;
import com.vallato.core.model.HistoryTicketItem;
import com.vallato.core.model.HistoryVehicleSharingItem;
import com.vallato.history.HistoryContentState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

public final class TripHistoryState implements Reducer<TripHistoryState, HistoryAction> {
    private final HistoryEffect effect;
    private final boolean loadTrips;
    private final HistoryState ui;

    /**
     * The no-argument form means loadTrips true, no effect and the Empty UI, since mask 7 asks for
     * all three defaults.
     */
    public TripHistoryState() {
        this(false, null, null, 7, null);
    }

    public TripHistoryState(boolean loadTrips, HistoryEffect effect, HistoryState ui) {
        Intrinsics.checkNotNullParameter(ui, "ui");
        this.loadTrips = loadTrips;
        this.effect = effect;
        this.ui = ui;
    }

    /**
     * Here a set mask bit means use the default instead of the argument: bit 1 gives true, bit 2
     * null and bit 4 HistoryState.Empty.
     */
    public TripHistoryState(boolean z, HistoryEffect effect, HistoryState historyState, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? true : z, (i & 2) != 0 ? null : effect, (i & 4) != 0 ? HistoryState.Empty.INSTANCE : historyState);
    }

    public final boolean getLoadTrips() {
        return this.loadTrips;
    }

    public final HistoryEffect getEffect() {
        return this.effect;
    }

    public final HistoryState getUi() {
        return this.ui;
    }

    @Override
    public TripHistoryState reduce(HistoryAction historyAction) {
        HistoryEffect tappedEffect;
        HistoryState historyState;
        Intrinsics.checkNotNullParameter(historyAction, "event");
        // z and i are only read by the final copy, which only the fetched-trips and dismiss
        // branches reach; every other branch returns its own copy.
        boolean z = false;
        int i = 5;
        if (historyAction instanceof HistoryAction.TripsFetched) {
            HistoryAction.TripsFetched tripsFetched = (HistoryAction.TripsFetched) historyAction;
            // An empty trip list is shown as an Error with HistoryContentState.Empty, not as
            // Loaded with no items.
            historyState = tripsFetched.getTrips().isEmpty() ? new HistoryState.Error(HistoryContentState.Empty) : new HistoryState.Loaded(tripsFetched.getTrips());
            // Mask 3 keeps loadTrips and the effect, so only the UI changes.
            i = 3;
        } else {
            if (Intrinsics.areEqual(historyAction, HistoryAction.Refresh.INSTANCE)) {
                // Refresh clears loadTrips and shows a network error while keeping the current
                // effect, as mask 2 asks.
                return copy$default(this, false, null, new HistoryState.Error(HistoryContentState.Network), 2, null);
            }
            if (historyAction instanceof HistoryAction.TripTapped) {
                HistoryAction.TripTapped tripTapped = (HistoryAction.TripTapped) historyAction;
                Object trip = tripTapped.getTrip();
                if (trip instanceof HistoryVehicleSharingItem) {
                    tappedEffect = new HistoryEffect.OpenVehicleSharing((HistoryVehicleSharingItem) tripTapped.getTrip());
                } else if (trip instanceof HistoryRentalItem) {
                    tappedEffect = new HistoryEffect.OpenRental((HistoryRentalItem) tripTapped.getTrip());
                } else if (trip instanceof HistoryRideHailingItem) {
                    tappedEffect = new HistoryEffect.OpenRideHailing((HistoryRideHailingItem) tripTapped.getTrip());
                } else if (trip instanceof HistoryTicketItem) {
                    tappedEffect = new HistoryEffect.OpenTicket((HistoryTicketItem) tripTapped.getTrip());
                } else if (trip instanceof HistorySubscriptionItem) {
                    tappedEffect = new HistoryEffect.OpenSubscription((HistorySubscriptionItem) tripTapped.getTrip());
                } else if (trip instanceof HistoryTicketActivationItem) {
                    tappedEffect = new HistoryEffect.OpenTicketActivation((HistoryTicketActivationItem) tripTapped.getTrip());
                } else {
                    // An item of any other type yields a null effect, which also clears any
                    // previous effect.
                    tappedEffect = null;
                }
                // Mask 5 keeps loadTrips and the UI and replaces only the effect.
                return copy$default(this, false, tappedEffect, null, 5, null);
            } else if (Intrinsics.areEqual(historyAction, HistoryAction.Load.INSTANCE)) {
                // Load only clears the effect; loadTrips and the UI stay as they were.
                return copy$default(this, false, null, null, 5, null);
            } else {
                if (Intrinsics.areEqual(historyAction, HistoryAction.Dismiss.INSTANCE)) {
                    historyState = HistoryState.Empty.INSTANCE;
                    // Dismiss resets to the Empty UI with loadTrips true, and mask 2 keeps the
                    // effect.
                    z = true;
                    i = 2;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
        return copy$default(this, z, null, historyState, i, null);
    }

    public static TripHistoryState copy$default(TripHistoryState tripHistoryState, boolean z, HistoryEffect effect, HistoryState historyState, int i, Object obj) {
        if ((i & 1) != 0) {
            z = tripHistoryState.loadTrips;
        }
        if ((i & 2) != 0) {
            effect = tripHistoryState.effect;
        }
        if ((i & 4) != 0) {
            historyState = tripHistoryState.ui;
        }
        return tripHistoryState.copy(z, effect, historyState);
    }

    public final TripHistoryState copy(boolean z, HistoryEffect effect, HistoryState historyState) {
        Intrinsics.checkNotNullParameter(historyState, "ui");
        return new TripHistoryState(z, effect, historyState);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripHistoryState)) {
            return false;
        }
        TripHistoryState tripHistoryState = (TripHistoryState) obj;
        if (this.loadTrips != tripHistoryState.loadTrips || !Intrinsics.areEqual(this.effect, tripHistoryState.effect) || !Intrinsics.areEqual(this.ui, tripHistoryState.ui)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = this.loadTrips ? 1 : 0;
        int i4 = i * 31;
        HistoryEffect effect = this.effect;
        // Example: loadTrips true, no effect and a UI hash of h give (1*31 + 0)*31 + h = 961 + h.
        return ((i4 + (effect == null ? 0 : effect.hashCode())) * 31) + this.ui.hashCode();
    }

    @Override
    public String toString() {
        return "TripHistoryState(loadTrips=" + this.loadTrips + ", effect=" + this.effect + ", ui=" + this.ui + ')';
    }
}
