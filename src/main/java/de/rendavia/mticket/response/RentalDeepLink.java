package de.rendavia.mticket.response;

import com.vallato.core.model.VehicleType;
import java.util.List;

/**
 * Deep link to the rental set-up ("go/rental") for a vehicle type and the providers that offer it.
 */
public final class RentalDeepLink extends ConstructorGuard {
    private final VehicleType vehicleType;
    private final List<String> providerId;

    public RentalDeepLink(VehicleType vehicleType, List<String> providerId) {
        super(null);
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        this.vehicleType = vehicleType;
        this.providerId = providerId;
    }

    public final VehicleType getVehicleType() {
        return this.vehicleType;
    }

    public final List<String> getProviderId() {
        return this.providerId;
    }
}
