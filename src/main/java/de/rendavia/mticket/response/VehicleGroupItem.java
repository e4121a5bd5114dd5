/*
 * Immutable display item that pairs a provider with a vehicle group, a click callback and an
 * optional walking duration. provider, vehicleGroup and onClick are required, while walkDuration
 * may be null. equals, hashCode and toString cover all four fields.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Provider;
import com.vallato.core.model.VehicleGroup;
import com.vallato.core.model.WalkDuration;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VehicleGroupItem {
    /**
     * Takes part in equals and hashCode, so two items with equal data but unequal callback objects
     * are not equal.
     */
    private final Function0<Unit> onClick;
    private final Provider provider;
    private final VehicleGroup vehicleGroup;
    /**
     * Nullable; equals treats two null durations as equal, and hashCode counts a null duration as
     * 0.
     */
    private final WalkDuration walkDuration;

    public VehicleGroupItem(Provider provider, VehicleGroup vehicleGroup, Function0<Unit> onClick, WalkDuration walkDuration) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(vehicleGroup, "vehicleGroup");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.provider = provider;
        this.vehicleGroup = vehicleGroup;
        this.onClick = onClick;
        this.walkDuration = walkDuration;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final Provider getProvider() {
        return this.provider;
    }

    public final VehicleGroup getVehicleGroup() {
        return this.vehicleGroup;
    }

    public final WalkDuration getWalkDuration() {
        return this.walkDuration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VehicleGroupItem)) {
            return false;
        }
        VehicleGroupItem vehicleGroupItem = (VehicleGroupItem) other;
        if (!Intrinsics.areEqual(this.provider, vehicleGroupItem.provider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vehicleGroup, vehicleGroupItem.vehicleGroup)) {
            return false;
        }
        // The callback is compared with the same areEqual as the data fields, so its class's
        // equals decides whether two items match.
        if (!Intrinsics.areEqual(this.onClick, vehicleGroupItem.onClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.walkDuration, vehicleGroupItem.walkDuration)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order, multiplying by 31 at each step. Example:
        // provider 1, vehicleGroup 2, onClick 3 and a null walkDuration give ((1 * 31 + 2) * 31 +
        // 3) * 31 + 0 = 31806.
        return (((this.onClick.hashCode() + ((this.vehicleGroup.hashCode() + (this.provider.hashCode() * 31)) * 31)) * 31) + (this.walkDuration == null ? 0 : this.walkDuration.hashCode()));
    }

    @Override
    public String toString() {
        // The callback appears in the text through its own toString, and a null walkDuration
        // prints as null.
        return "VehicleGroupItem(provider=" + this.provider + ", vehicleGroup=" + this.vehicleGroup + ", onClick=" + this.onClick + ", walkDuration=" + this.walkDuration + ')';
    }
}
