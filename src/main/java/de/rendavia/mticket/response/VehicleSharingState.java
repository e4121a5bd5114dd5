/*
 * Holds the immutable screen state for the vehicle-sharing map and moves forward by reducing
 * TransportMapEvents into new instances. Each state keeps the loaded providers, an optional
 * vehicle type, an optional pending effect and the UI mode. reduce never changes this instance; it
 * builds a copy through copyWithDefaults$default, whose bit mask picks which fields are kept.
 * Close and tap events only set an effect and a reset clears it. A fetch result either replaces
 * providers and UI with content or, on failure, may switch the UI to an error.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ProviderWithVehiclesAndGroups;
import com.vallato.core.model.VehicleType;
import com.vallato.networking.Status;
import com.vallato.ondemand.sharing.list.ListKind;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;

public final class VehicleSharingState implements Reducer<VehicleSharingState, TransportMapEvent> {
    /**
     * Null means no pending effect; ResetRequested sets it back to null.
     */
    private final VehicleSharingEffect effect;
    private final List<ProviderWithVehiclesAndGroups> providers;
    /**
     * May be null, and no event handled by reduce changes it, since every mask used there sets bit
     * 2.
     */
    private final VehicleType vehicleType;
    private final VehicleSharingUi ui;

    /**
     * Only the provider list and ui are null-checked; vehicleType and effect may be null.
     */
    public VehicleSharingState(List<ProviderWithVehiclesAndGroups> list, VehicleType vehicleType, VehicleSharingEffect vehicleSharingEffect, VehicleSharingUi vehicleSharingUi) {
        Intrinsics.checkNotNullParameter(list, "providersWithVehiclesAndGroups");
        Intrinsics.checkNotNullParameter(vehicleSharingUi, "ui");
        this.providers = list;
        this.vehicleType = vehicleType;
        this.effect = vehicleSharingEffect;
        this.ui = vehicleSharingUi;
    }

    public final VehicleSharingEffect getEffect() {
        return this.effect;
    }

    public final VehicleSharingUi getUi() {
        return this.ui;
    }

    @Override
    public VehicleSharingState reduce(TransportMapEvent transportMapEvent) {
        Intrinsics.checkNotNullParameter(transportMapEvent, "event");
        if (transportMapEvent instanceof TransportMapEvent.CloseRequested) {
            // Mask 11 (bits 1, 2 and 8) keeps providers, vehicleType and ui from this state and
            // takes only the passed effect, here Back.
            return copyWithDefaults$default(this, null, null, VehicleSharingEffect.Back.INSTANCE, null, 11, null);
        }
        if (transportMapEvent instanceof TransportMapEvent.ResetRequested) {
            // Uses the same mask 11 but passes a null effect, so a reset only clears the pending
            // effect and keeps providers and ui.
            return copyWithDefaults$default(this, null, null, null, null, 11, null);
        }
        if (transportMapEvent instanceof TransportMapEvent.VehicleGroupTapped) {
            TransportMapEvent.VehicleGroupTapped vehicleGroupTapped = (TransportMapEvent.VehicleGroupTapped) transportMapEvent;
            return copyWithDefaults$default(this, null, null, new VehicleSharingEffect.OpenVehicleGroup(vehicleGroupTapped.getProvider(), vehicleGroupTapped.getVehicleGroup()), null, 11, null);
        }
        if (transportMapEvent instanceof TransportMapEvent.VehicleTapped) {
            TransportMapEvent.VehicleTapped vehicleTapped = (TransportMapEvent.VehicleTapped) transportMapEvent;
            return copyWithDefaults$default(this, null, null, new VehicleSharingEffect.OpenSharedVehicle(vehicleTapped.getProvider(), vehicleTapped.getVehicle()), null, 11, null);
        } else if (!(transportMapEvent instanceof TransportMapEvent.ProvidersWithVehiclesAndGroupsFetched)) {
            // Any event type not matched above throws, so each TransportMapEvent subtype needs its
            // own branch here.
            throw new NoWhenBranchMatchedException();
        } else {
            TransportMapEvent.ProvidersWithVehiclesAndGroupsFetched providersWithVehiclesAndGroupsFetched = (TransportMapEvent.ProvidersWithVehiclesAndGroupsFetched) transportMapEvent;
            Result<List<ProviderWithVehiclesAndGroups>> result = providersWithVehiclesAndGroupsFetched.getResult();
            if (result instanceof Result.Success) {
                VehicleSharingUi.Content content = new VehicleSharingUi.Content((List) ((Result.Success) providersWithVehiclesAndGroupsFetched.getResult()).getValue());
                List list = (List) ((Result.Success) providersWithVehiclesAndGroupsFetched.getResult()).getValue();
                // Mask 2 keeps only vehicleType: the fetched list replaces providers, the effect
                // becomes MapViewEffect(false), and ui becomes Content over that same list.
                return copyWithDefaults$default(this, list, null, new VehicleSharingEffect.MapViewEffect(false), content, 2, null);
            } else if (result instanceof Result.Failure) {
                Status status = ((Result.Failure) providersWithVehiclesAndGroupsFetched.getResult()).getStatus();
                VehicleSharingUi vehicleSharingUi = this.ui;
                // An error is only shown while nothing has been loaded yet
                if (this.providers.isEmpty() && !StatusExtensionsKt.isCanceled(status)) {
                    // NoInternet maps to the Network error kind and any other status to Generic; a
                    // canceled status keeps the current ui even when nothing is loaded.
                    vehicleSharingUi = new VehicleSharingUi.Error((status instanceof Status.NoInternet) ? ListKind.Network : ListKind.Generic);
                }
                // Mask 7 keeps providers, vehicleType and effect, so a failure changes at most the
                // ui; for example, with providers already loaded the current ui stays as it is.
                return copyWithDefaults$default(this, null, null, null, vehicleSharingUi, 7, null);
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Each set bit takes that field from the given state instead of the argument: 1 providers, 2
     * vehicleType, 4 effect, 8 ui. For example, mask 11 = 1+2+8 leaves only the effect argument in
     * use.
     */
    public static /* synthetic */ VehicleSharingState copyWithDefaults$default(VehicleSharingState vehicleSharingState, List list, VehicleType vehicleType, VehicleSharingEffect vehicleSharingEffect, VehicleSharingUi vehicleSharingUi, int mask, Object obj) {
        if ((mask & 1) != 0) {
            list = vehicleSharingState.providers;
        }
        if ((mask & 2) != 0) {
            vehicleType = vehicleSharingState.vehicleType;
        }
        if ((mask & 4) != 0) {
            vehicleSharingEffect = vehicleSharingState.effect;
        }
        if ((mask & 8) != 0) {
            vehicleSharingUi = vehicleSharingState.ui;
        }
        return vehicleSharingState.copy(list, vehicleType, vehicleSharingEffect, vehicleSharingUi);
    }

    /**
     * Fails on a null list or ui, just as the constructor does.
     */
    public final VehicleSharingState copy(List<ProviderWithVehiclesAndGroups> list, VehicleType vehicleType, VehicleSharingEffect vehicleSharingEffect, VehicleSharingUi vehicleSharingUi) {
        Intrinsics.checkNotNullParameter(list, "providersWithVehiclesAndGroups");
        Intrinsics.checkNotNullParameter(vehicleSharingUi, "ui");
        return new VehicleSharingState(list, vehicleType, vehicleSharingEffect, vehicleSharingUi);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VehicleSharingState)) {
            return false;
        }
        VehicleSharingState vehicleSharingState = (VehicleSharingState) obj;
        // Compares vehicleType with == and the other three fields with null-tolerant equality.
        return Intrinsics.areEqual(this.providers, vehicleSharingState.providers) && this.vehicleType == vehicleSharingState.vehicleType && Intrinsics.areEqual(this.effect, vehicleSharingState.effect) && Intrinsics.areEqual(this.ui, vehicleSharingState.ui);
    }

    public int hashCode() {
        // Combines the four fields with a multiplier of 31, using 0 for a null vehicleType or
        // effect; providers and ui are non-null after construction.
        int hashCode = this.providers.hashCode() * 31;
        VehicleType vehicleType = this.vehicleType;
        int effectHash = 0;
        int hashCode2 = (hashCode + (vehicleType == null ? 0 : vehicleType.hashCode())) * 31;
        VehicleSharingEffect vehicleSharingEffect = this.effect;
        if (vehicleSharingEffect != null) {
            effectHash = vehicleSharingEffect.hashCode();
        }
        return ((hashCode2 + effectHash) * 31) + this.ui.hashCode();
    }

    public String toString() {
        return "VehicleSharingState(providersWithVehiclesAndGroups=" + this.providers + ", vehicleType=" + this.vehicleType + ", effect=" + this.effect + ", ui=" + this.ui + ')';
    }

    /**
     * Default-argument constructor: bit 1 gives an empty provider list, bit 4 a null effect and
     * bit 8 the Loading ui, while vehicleType is always taken as passed. For example, mask 13
     * (1+4+8) yields empty providers, no effect and Loading.
     */
    public /* synthetic */ VehicleSharingState(List list, VehicleType vehicleType, VehicleSharingEffect vehicleSharingEffect, VehicleSharingUi vehicleSharingUi, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? CollectionUtils.emptyList() : list, vehicleType, (mask & 4) != 0 ? null : vehicleSharingEffect, (mask & 8) != 0 ? VehicleSharingUi.Loading.INSTANCE : vehicleSharingUi);
    }
}
