/*
 * Immutable state of a nearby-stops screen, advanced by events. Each call to reduce returns a new
 * copy built through copy$default, whose bit mask picks which of the five fields keep their
 * current values. The ui field holds what the screen shows: loading, loaded stops, or an error
 * reason. The effect field holds a one-off action, such as opening a stop, which a Dismissed event
 * clears back to null. equals and hashCode cover all five fields, so a reduced result can be
 * compared with the previous state.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.NearbyStopsResponse;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

public final class NearbyStopsState implements Reducer<NearbyStopsState, NearbyStopsEvent> {
    private final boolean hasLocation;
    private final boolean isStopPicker;
    /**
     * Initialized sets this to true, and every other branch keeps it, because each of their masks
     * (15 and 23) includes bit 4.
     */
    private final boolean loadStops;
    /**
     * Null means no effect is pending. Dismissed and the default constructors reset it to null.
     */
    private final NearbyStopsEffect effect;
    /**
     * Never null. Both the constructor and copy check it.
     */
    private final NearbyStopsUi ui;

    public NearbyStopsState(boolean hasLocation, boolean isStopPicker, boolean loadStops, NearbyStopsEffect effect, NearbyStopsUi ui) {
        Intrinsics.f(ui, "ui");
        this.hasLocation = hasLocation;
        this.isStopPicker = isStopPicker;
        this.loadStops = loadStops;
        this.effect = effect;
        this.ui = ui;
    }

    public NearbyStopsState(boolean hasLocation, boolean isStopPicker, boolean loadStops, NearbyStopsEffect effect, NearbyStopsUi ui, int mask, DefaultConstructorMarker marker) {
        // Mask bits map to the arguments as follows: 4 defaults loadStops to hasLocation, 8 sets
        // the effect to null, and 16 picks LoadingUi when a location is known and otherwise an
        // ErrorUi with the NoLocation reason.
        this(hasLocation, isStopPicker, (mask & 4) != 0 ? hasLocation : loadStops, (mask & 8) != 0 ? null : effect, (mask & 16) != 0 ? hasLocation ? NearbyStopsUi.LoadingUi.INSTANCE : new NearbyStopsUi.ErrorUi(com.vallato.pt.nearbystops.NearbyStopsState.NoLocation) : ui);
    }

    /** The form the screen starts from: loadStops follows hasLocation, no effect, ui by location. */
    public NearbyStopsState(boolean hasLocation, boolean isStopPicker) {
        // 28 = 4 + 8 + 16, so the three false/null arguments are all replaced by their defaults.
        this(hasLocation, isStopPicker, false, null, null, 28, null);
    }

    @Override
    public NearbyStopsState reduce(NearbyStopsEvent event) {
        NearbyStopsState nearbyStopsStateCopy;
        Intrinsics.f(event, "event");
        if (Intrinsics.b(event, NearbyStopsEvent.Initialized.INSTANCE)) {
            // Mask 10 = 2 + 8 keeps isStopPicker and effect. hasLocation and loadStops become
            // true, and ui switches to LoadingUi only if no location was known before; otherwise
            // the current ui stays.
            nearbyStopsStateCopy = copy$default(this, true, false, true, null, !this.hasLocation ? NearbyStopsUi.LoadingUi.INSTANCE : this.ui, 10, null);
        } else if (event instanceof NearbyStopsEvent.StopsLoaded) {
            NearbyStopsResponse response = ((NearbyStopsEvent.StopsLoaded) event).getResponse();
            // Mask 15 keeps the first four fields and replaces only ui. An empty stop list becomes
            // an ErrorUi with the Empty reason instead of a LoadedUi.
            nearbyStopsStateCopy = copy$default(this, false, false, false, null, !response.getStops().isEmpty() ? new NearbyStopsUi.LoadedUi(response.getRealtimeResponseId(), response.getStops()) : new NearbyStopsUi.ErrorUi(com.vallato.pt.nearbystops.NearbyStopsState.Empty), 15, null);
        } else if (Intrinsics.b(event, NearbyStopsEvent.NetworkFailed.INSTANCE)) {
            nearbyStopsStateCopy = copy$default(this, false, false, false, null, new NearbyStopsUi.ErrorUi(com.vallato.pt.nearbystops.NearbyStopsState.Network), 15, null);
        } else if (event instanceof NearbyStopsEvent.StopSelected) {
            // Mask 23 = 1 + 2 + 4 + 16 keeps everything but effect. In stop-picker mode the effect
            // opens the selected stop; otherwise it is an ErrorEffect that carries the whole
            // selection.
            nearbyStopsStateCopy = copy$default(this, false, false, false, this.isStopPicker ? new NearbyStopsEffect.OpenStop(((NearbyStopsEvent.StopSelected) event).getSelection().getStop()) : new NearbyStopsEffect.ErrorEffect(((NearbyStopsEvent.StopSelected) event).getSelection()), null, 23, null);
        } else if (event instanceof NearbyStopsEvent.LocationUpdated) {
            nearbyStopsStateCopy = copy$default(this, false, false, false, new NearbyStopsEffect.ShowLocation(((NearbyStopsEvent.LocationUpdated) event).getStop(), ((NearbyStopsEvent.LocationUpdated) event).getSchedule(), ((NearbyStopsEvent.LocationUpdated) event).getTrack()), null, 23, null);
        } else if (Intrinsics.b(event, NearbyStopsEvent.LocationDisabled.INSTANCE)) {
            // LocationDisabled differs from null: it is a real effect value, so equals sees a change.
            nearbyStopsStateCopy = copy$default(this, false, false, false, NearbyStopsEffect.LocationDisabled.INSTANCE, null, 23, null);
        } else {
            if (!Intrinsics.b(event, NearbyStopsEvent.Dismissed.INSTANCE)) {
                // Any event type without a branch above ends here with
                // NoWhenBranchMatchedException, not with an unchanged state.
                throw new NoWhenBranchMatchedException();
            }
            // The same mask 23, with a null effect, clears a pending effect and leaves ui as it
            // is.
            nearbyStopsStateCopy = copy$default(this, false, false, false, null, null, 23, null);
        }
        return nearbyStopsStateCopy;
    }

    public final NearbyStopsEffect getEffect() {
        return this.effect;
    }

    public final boolean getLoadStops() {
        return this.loadStops;
    }

    public final NearbyStopsUi getUi() {
        return this.ui;
    }

    public static NearbyStopsState copy$default(NearbyStopsState state, boolean hasLocation, boolean isStopPicker, boolean loadStops, NearbyStopsEffect effect, NearbyStopsUi ui, int mask, Object obj) {
        // Each set bit in the mask keeps the current value of the matching field
        if ((mask & 1) != 0) {
            hasLocation = state.hasLocation;
        }
        if ((mask & 2) != 0) {
            isStopPicker = state.isStopPicker;
        }
        if ((mask & 4) != 0) {
            loadStops = state.loadStops;
        }
        if ((mask & 8) != 0) {
            effect = state.effect;
        }
        if ((mask & 16) != 0) {
            ui = state.ui;
        }
        return state.copy(hasLocation, isStopPicker, loadStops, effect, ui);
    }

    public final NearbyStopsState copy(boolean hasLocation, boolean isStopPicker, boolean loadStops, NearbyStopsEffect effect, NearbyStopsUi ui) {
        Intrinsics.f(ui, "ui");
        return new NearbyStopsState(hasLocation, isStopPicker, loadStops, effect, ui);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NearbyStopsState)) {
            return false;
        }
        NearbyStopsState nearbyStopsState = (NearbyStopsState) other;
        return this.hasLocation == nearbyStopsState.hasLocation && this.isStopPicker == nearbyStopsState.isStopPicker && this.loadStops == nearbyStopsState.loadStops && Intrinsics.b(this.effect, nearbyStopsState.effect) && Intrinsics.b(this.ui, nearbyStopsState.ui);
    }

    @Override
    public int hashCode() {
        // Each boolean counts as 1 or 0, a null effect counts as 0, and each step multiplies by
        // 31. For example, hasLocation alone gives ((1·31)·31·31)·31 = 923521, plus ui.hashCode().
        int hasLocationHash = this.hasLocation ? 1 : 0;
        if (hasLocationHash != 0) {
            hasLocationHash = 1;
        }
        int result = hasLocationHash * 31;
        int stopPickerHash = this.isStopPicker ? 1 : 0;
        if (stopPickerHash != 0) {
            stopPickerHash = 1;
        }
        result = (result + stopPickerHash) * 31;
        int loadStopsHash = 1;
        int loadStopsValue = this.loadStops ? 1 : 0;
        if (loadStopsValue == 0) {
            loadStopsHash = loadStopsValue;
        }
        result = (result + loadStopsHash) * 31;
        NearbyStopsEffect nearbyStopsEffect = this.effect;
        return ((result + (nearbyStopsEffect == null ? 0 : nearbyStopsEffect.hashCode())) * 31) + this.ui.hashCode();
    }

    @Override
    public String toString() {
        return "NearbyStopsState(hasLocation=" + this.hasLocation + ", isStopPicker=" + this.isStopPicker + ", loadStops=" + this.loadStops + ", effect=" + this.effect + ", ui=" + this.ui + ")";
    }
}
