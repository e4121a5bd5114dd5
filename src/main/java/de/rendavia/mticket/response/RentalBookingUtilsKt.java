/*
 * Helpers that read a RentalBooking. They check whether an action is allowed, whether start and
 * end times are set, and whether the booking is reserved. For location, they pick the booking's
 * from or to location by its status, then fall back through station, rental location and vehicle.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Location;
import com.vallato.core.model.RentalAllowedAction;
import com.vallato.core.model.RentalBooking;
import com.vallato.core.model.RentalBookingAction;
import com.vallato.core.model.RentalBookingStatus;
import com.vallato.core.model.RentalLocation;
import com.vallato.core.model.RentalStation;
import com.vallato.core.model.RentalVehicle;

import java.util.Iterator;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;

public final class RentalBookingUtilsKt {
    public static final boolean hasAllowedAction(List list, RentalBookingAction action) {
        return containsAction(list, action);
    }

    /**
     * A null or empty list gives false; otherwise actions are compared by identity, and the first
     * match returns true.
     */
    private static final boolean containsAction(List<RentalAllowedAction> list, RentalBookingAction action) {
        if (list != null && !list.isEmpty()) {
            Iterator<RentalAllowedAction> iterator = list.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getAction() == action) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final boolean hasStartTime(RentalBooking booking) {
        Intrinsics.checkNotNullParameter(booking, "<this>");
        // Only whether the time is set is checked, not its value.
        return booking.getStartTime() != null;
    }

    public static final boolean hasEndTime(RentalBooking booking) {
        Intrinsics.checkNotNullParameter(booking, "<this>");
        return booking.getEndTime() != null;
    }

    public static final boolean isBookingReserved(RentalBooking booking) {
        return isReserved(booking);
    }

    private static final boolean isReserved(RentalBooking booking) {
        return booking.getStatus() == RentalBookingStatus.RESERVED;
    }

    public static final RentalLocation getBookingLocation(RentalBooking booking) {
        return getRelevantLocation(booking);
    }

    /**
     * Before leasing, the pickup location (from) is relevant; while the booking is leased, it is
     * the return location (to). Finished and canceled bookings have none. A null status makes the
     * switch throw NullPointerException.
     */
    private static final RentalLocation getRelevantLocation(RentalBooking booking) {
        RentalBookingStatus status = booking.getStatus();
        switch (status) {
            case PENDING:
            case RESERVED:
                return booking.getFrom();
            case LEASED:
                return booking.getTo();
            case FINISHED:
            case CANCELED:
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final Location getLocation(RentalBooking booking) {
        return resolveLocation(booking);
    }

    // Prefers the station's location, then the rental location itself, then the vehicle's location
    private static final Location resolveLocation(RentalBooking booking) {
        Location inferredLocation;
        RentalLocation relevantLocation = getRelevantLocation(booking);
        // No relevant location, as for a finished booking, goes straight to the vehicle fallback.
        if (relevantLocation == null) {
            inferredLocation = null;
        } else {
            RentalStation station = relevantLocation.getStation();
            inferredLocation = station == null ? null : station.getLocation();
            if (inferredLocation == null) {
                inferredLocation = relevantLocation.getLocation();
            }
        }
        // For example, a leased booking whose return location has neither a station location nor
        // its own location returns the vehicle's location, or null without a vehicle.
        if (inferredLocation != null) {
            return inferredLocation;
        }
        RentalVehicle vehicle = booking.getVehicle();
        if (vehicle == null) {
            return null;
        }
        return vehicle.getLocation();
    }
}
