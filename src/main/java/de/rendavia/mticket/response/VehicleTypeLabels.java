package de.rendavia.mticket.response;

import com.vallato.core.model.VehicleType;
import com.vallato.ondemand.sharing.R;

public final class VehicleTypeLabels {
    public static final int getVehicleTypeLabelRes(VehicleType type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        switch (type) {
            case UNKNOWN:
                return R.string.VEHICLE_SHARING_VEHICLE_TYPE_UNKNOWN;
            case CAR:
                return R.string.VEHICLE_SHARING_VEHICLE_TYPE_CAR;
            case SCOOTER:
                return R.string.VEHICLE_SHARING_VEHICLE_TYPE_SCOOTER;
            case BIKE:
                return R.string.VEHICLE_SHARING_VEHICLE_TYPE_BIKE;
            case KICK_SCOOTER:
                return R.string.VEHICLE_SHARING_VEHICLE_TYPE_KICKSCOOTER;
            default:
                // Thrown for any VehicleType without a case here, so each new constant needs its
                // own label.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
