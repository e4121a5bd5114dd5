/*
 * Maps a vehicle type to the string resource id of its picker modal title, falling back to the
 * unknown title.
 */
package de.rendavia.mticket.response;

import com.vallato.core.R;
import com.vallato.core.model.VehicleType;

public final class VehicleTypeStrings {

    public static final int getTitleResId(VehicleType vehicleType) {
        // A null type gets the same unknown title as any type without its own case, so every call
        // returns a valid id.
        if (vehicleType == null) {
            return R.string.PROVIDER_MANUAL_SECTIONS_PICKER_MODAL_TITLE_UNKNOWN;
        }

        switch (vehicleType) {
            case CAR:
                return R.string.PROVIDER_MANUAL_SECTIONS_PICKER_MODAL_TITLE_CAR;
            case SCOOTER:
                return R.string.PROVIDER_MANUAL_SECTIONS_PICKER_MODAL_TITLE_SCOOTER;
            case BIKE:
                return R.string.PROVIDER_MANUAL_SECTIONS_PICKER_MODAL_TITLE_BIKE;
            case KICK_SCOOTER:
                return R.string.PROVIDER_MANUAL_SECTIONS_PICKER_MODAL_TITLE_KICK_SCOOTER;
            default:
                return R.string.PROVIDER_MANUAL_SECTIONS_PICKER_MODAL_TITLE_UNKNOWN;
        }
    }
}
