/*
 * Immutable value holding a provider id, a vehicle type and an optional vehicle subtype, with
 * equals, hashCode and toString over all three fields.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.VehicleType;

public final class ProviderManualsTrigger {

    private final String providerId;
    private final VehicleType vehicleType;
    private final String vehicleSubtype;

    public ProviderManualsTrigger(String providerId, VehicleType vehicleType, String vehicleSubtype) {
        // vehicleSubtype may be null: unlike the other two fields it is not passed to
        // Intrinsics.f, and hashCode maps a null subtype to 0, while it calls hashCode on
        // providerId and vehicleType directly.
        Intrinsics.f(providerId, "providerId");
        Intrinsics.f(vehicleType, "vehicleType");
        this.providerId = providerId;
        this.vehicleType = vehicleType;
        this.vehicleSubtype = vehicleSubtype;
    }

    public final String getProviderId() {
        return this.providerId;
    }

    public final VehicleType getVehicleType() {
        return this.vehicleType;
    }

    public final String getVehicleSubtype() {
        return this.vehicleSubtype;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProviderManualsTrigger)) {
            return false;
        }
        ProviderManualsTrigger otherTrigger = (ProviderManualsTrigger) other;
        if (!Intrinsics.b(this.providerId, otherTrigger.providerId)) {
            return false;
        }
        // Vehicle types are compared by reference, not with equals.
        if (this.vehicleType != otherTrigger.vehicleType) {
            return false;
        }
        return Intrinsics.b(this.vehicleSubtype, otherTrigger.vehicleSubtype);
    }

    @Override
    public int hashCode() {
        // Example: a providerId hash of 1, a vehicleType hash of 2 and a null subtype give (1 * 31
        // + 2) * 31 + 0 = 1023.
        int result2 = ((this.providerId.hashCode() * 31) + this.vehicleType.hashCode()) * 31;
        String str = this.vehicleSubtype;
        return result2 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "ProviderManualsTrigger(providerId=" + this.providerId + ", vehicleType=" + this.vehicleType + ", vehicleSubtype=" + this.vehicleSubtype + ")";
    }
}
