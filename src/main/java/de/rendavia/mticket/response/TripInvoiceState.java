/*
 * Immutable reducer state for a trip invoice: a loadingInvoice flag, an optional InvoiceEffect and
 * a non-null LoadState for the screen. reduce never mutates; it maps each InvoiceEvent to a copy
 * built by copy$default, whose bit mask picks which fields are kept from the current state.
 * equals, hashCode and toString cover all three fields.
 */
package de.rendavia.mticket.response;

import org.jetbrains.annotations.NotNull;
import kotlin.NoWhenBranchMatchedException;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TripInvoiceState implements Reducer<TripInvoiceState, InvoiceEvent> {
    private final boolean loadingInvoice;
    private final InvoiceEffect effect;
    private final LoadState ui;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof TripInvoiceState)) {
                return false;
            }
            if (this.loadingInvoice != ((TripInvoiceState)other).loadingInvoice) {
                return false;
            }
            if (!Intrinsics.areEqual(this.effect, ((TripInvoiceState)other).effect)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.ui, ((TripInvoiceState)other).ui)) {
                return false;
            }
        }
        return true;
    }

    @Nullable
    public final InvoiceEffect getEffect() {
        return this.effect;
    }

    public final TripInvoiceState copy(boolean z, @Nullable InvoiceEffect invoiceEffect, @NotNull
            LoadState loadState) {
        Intrinsics.checkNotNullParameter(loadState, "ui");
        return new TripInvoiceState(z, invoiceEffect, loadState);
    }

    /**
     * Each set mask bit keeps the current field and ignores the passed value: 1 keeps
     * loadingInvoice, 2 the effect, 4 the ui. Example: mask 3 keeps loading and effect and takes
     * only the new ui.
     */
    public static TripInvoiceState copy$default(TripInvoiceState tripInvoiceState, boolean z, InvoiceEffect invoiceEffect, LoadState loadState, int mask, Object marker) {
        if((mask & 1) != 0) {
            z = tripInvoiceState.loadingInvoice;
        }

        if((mask & 2) != 0) {
            invoiceEffect = tripInvoiceState.getEffect();
        }

        if((mask & 4) != 0) {
            loadState = tripInvoiceState.ui;
        }

        return tripInvoiceState.copy(z, invoiceEffect, loadState);
    }

    public final boolean getLoadingInvoice() {
        return this.loadingInvoice;
    }

    @NotNull
    public final LoadState getUi() {
        return this.ui;
    }

    /**
     * Standard 31-multiplier combination with true as 1 and a null effect as 0. Example: the
     * no-argument state gives (1 * 31 + 0) * 31 plus the ui hash, that is 961 plus the hash of
     * LoadState.Idle.
     */
    @Override
    public int hashCode() {
        boolean loading = this.loadingInvoice;
        if (loading) {
            loading = true;
        }

        InvoiceEffect invoiceEffect = this.effect;
        return ((((loading ? 1 : 0) * 31 + (invoiceEffect == null ? 0 : invoiceEffect.hashCode())) * 31) + this.ui.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        return "TripInvoiceState(loadingInvoice=" + this.loadingInvoice + ", effect=" + this.effect + ", ui=" + this.ui + ")";
    }

    /**
     * ui must be non-null; checkNotNullParameter throws otherwise.
     */
    public TripInvoiceState(boolean z, @Nullable InvoiceEffect invoiceEffect, @NotNull
            LoadState loadState) {
        super();
        Intrinsics.checkNotNullParameter(loadState, "ui");
        this.loadingInvoice = z;
        this.effect = invoiceEffect;
        this.ui = loadState;
    }

    /**
     * Default-argument constructor: mask bit 1 sets loading to true, bit 2 the effect to null and
     * bit 4 the ui to LoadState.Idle, ignoring the passed values for those bits.
     */
    public TripInvoiceState(boolean z, InvoiceEffect invoiceEffect, LoadState loadState, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? true : z,
                (mask & 2) != 0 ? null : invoiceEffect,
                (mask & 4) != 0 ? LoadState.Idle.instance : loadState);
    }

    /**
     * Mask 7 applies every default, giving loading true, no effect and an Idle ui.
     */
    public TripInvoiceState() {
        this(false, null, null, 7, null);
    }

    @NotNull
    @Override
    public TripInvoiceState reduce(@NotNull InvoiceEvent event) {
        TripInvoiceState state;
        Intrinsics.checkNotNullParameter(event, "event");
        // Mask 3 keeps loading and effect, and the ui becomes Loaded with the fetched url.
        if (event instanceof InvoiceEvent.InvoiceFetched) {
            state = copy$default(this, false, null, new LoadState.Loaded(((InvoiceEvent.InvoiceFetched)event).getUrl()), 3, null);
        }
        else if (event instanceof InvoiceEvent.Dismissed) {
            // Mask 2 keeps the effect, sets loading to false and the ui to LoadState.Loading.
            state = copy$default(this, false, null, LoadState.Loading.instance, 2, null);
        }
        else if (event instanceof InvoiceEvent.Pending) {
            // Mask 2 keeps the effect, sets loading to false and the ui to LoadState.Failed.
            state = copy$default(this, false, null, LoadState.Failed.instance, 2, null);
        }
        else if (event instanceof InvoiceEvent.InvoiceTapped) {
            // Mask 5 keeps loading and ui and sets the effect to OpenUrl(url).
            state = copy$default(this, false, new InvoiceEffect.OpenUrl(((InvoiceEvent.InvoiceTapped)event).getUrl()), null, 5, null);
        }
        else {
            // Idle uses mask 5, keeping loading and ui and clearing the effect to null; any event
            // not handled above throws NoWhenBranchMatchedException.
            if (!Intrinsics.areEqual(event, InvoiceEvent.Idle.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            state = copy$default(this, false, null, null, 5, null);
        }

        return state;
    }
}
