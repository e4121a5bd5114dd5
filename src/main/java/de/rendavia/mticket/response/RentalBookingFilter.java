package de.rendavia.mticket.response;

import com.vallato.core.model.RentalBooking;

/**
 * Which rental bookings the booking list shows: those still running, as the rental screen content
 * counts them (neither finished nor canceled).
 */
public final class RentalBookingFilter {

    private RentalBookingFilter() {
    }

    public static boolean isShown(RentalBooking booking) {
        Intrinsics.checkNotNullParameter(booking, "booking");
        return !RentalBookingProvider.getInactiveStatuses().contains(booking.getStatus());
    }
}
