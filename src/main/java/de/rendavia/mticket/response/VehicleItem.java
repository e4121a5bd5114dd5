/*
 * Immutable row model for a shared vehicle. It holds the provider, the vehicle, a click callback,
 * an optional walk duration and a new-integration flag, and has value equality over all five
 * fields.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Provider;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.WalkDuration;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VehicleItem {
    private final Provider provider;
    private final SharedVehicle vehicle;

    private final Function0<Unit> onClick;

    private final WalkDuration walkDuration;
    private final boolean isNewIntegration;

    /**
     * walkDuration may be null; hashCode and toString handle that case, while the other three
     * object arguments are passed to Intrinsics.f.
     */
    public VehicleItem(Provider provider, SharedVehicle vehicle, Function0<Unit> onClick, WalkDuration walkDuration, boolean isNewIntegration) {
        Intrinsics.f(provider, "provider");
        Intrinsics.f(vehicle, "vehicle");
        Intrinsics.f(onClick, "onClick");
        this.provider = provider;
        this.vehicle = vehicle;
        this.onClick = onClick;
        this.walkDuration = walkDuration;
        this.isNewIntegration = isNewIntegration;
    }

    /**
     * The callback to invoke when the row is tapped.
     */
    public final Function0<Unit> getOnClick() {
        return onClick;
    }

    public final Provider getProvider() {
        return this.provider;
    }

    public final SharedVehicle getVehicle() {
        return this.vehicle;
    }

    public final WalkDuration getWalkDuration() {
        return this.walkDuration;
    }

    public final boolean isNewIntegration() {
        return this.isNewIntegration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VehicleItem)) {
            return false;
        } else {
            VehicleItem that = (VehicleItem)other;
            if (!Intrinsics.b(this.provider, that.provider)) {
                return false;
            } else if (!Intrinsics.b(this.vehicle, that.vehicle)) {
                return false;
            } else if (!Intrinsics.b(this.onClick, that.onClick)) {
                return false;
            } else if (!Intrinsics.b(this.walkDuration, that.walkDuration)) {
                return false;
            } else {
                return this.isNewIntegration == that.isNewIntegration;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.provider.hashCode();
        // Each field is folded in as hash*31 + next; int overflow wraps silently.
        result = ((result * 31 + this.vehicle.hashCode()) * 31 + this.onClick.hashCode()) * 31;
        WalkDuration duration = this.walkDuration;
        int durationHash;
        if (duration == null) {
            durationHash = 0;
        } else {
            durationHash = duration.hashCode();
        }

        durationHash = (result + durationHash) * 31;
        int integrationFlag = this.isNewIntegration ? 1 : 0;
        int integrationHash = integrationFlag;
        if (integrationFlag != 0) {
            integrationHash = 1;
        }

        // Example: provider, vehicle and onClick hashes of 1, 2 and 3, a null duration and a true
        // flag give ((33*31+3)*31 + 0)*31 + 1 = 985987.
        return durationHash + integrationHash;
    }

    @Override
    public String toString() {
        // The string includes the callback's own toString.
        return "VehicleItem(provider=" + this.provider + ", vehicle=" + this.vehicle + ", onClick=" + this.onClick + ", walkDuration=" + this.walkDuration + ", isNewIntegration=" + this.isNewIntegration + ')';
    }
}
