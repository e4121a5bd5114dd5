/*
 * Maps a ride-hailing booking status to a level from 0 to 3: requesting gives 1, driver arriving
 * 2, driver arrived and riding both 3, and finished, cancelled, no drivers available and unknown
 * all 0.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.RideHailingBookingStatus;
import kotlin.NoWhenBranchMatchedException;

public final class RideHailingStatusMapper {

    private static int resolveStatusLevel(RideHailingBookingStatus status) {
        // A null status throws NullPointerException from the enum switch, and any constant not
        // listed reaches default and throws NoWhenBranchMatchedException.
        switch (status) {
            case REQUESTING:
                return 1;
            case DRIVER_ARRIVING:
                return 2;
            case DRIVER_ARRIVED:
                return 3;
            case RIDING:
                return 3;
            case FINISHED:
                return 0;
            case CANCELLED:
                return 0;
            case NO_DRIVERS_AVAILABLE:
                return 0;
            case UNKNOWN:
                return 0;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final int getStatusLevel(RideHailingBookingStatus status) {
        return resolveStatusLevel(status);
    }
}
