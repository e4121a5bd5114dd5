package de.rendavia.mticket.response;

import com.vallato.core.model.RentalBooking;
import com.vallato.core.model.RentalBookingStatus;

/**
 * Rental booking checks of the booking screens (the location and reservation checks are in
 * {@link RentalBookingUtilsKt}).
 */
public final class RentalBookingUtils {

    private RentalBookingUtils() {
    }

    /**
     * A booking is paid once it is leased: the vehicle is taken and the rental runs towards the
     * return station. Pending and reserved bookings are not yet, finished and canceled ones no more.
     */
    public static final boolean isPaid(RentalBooking booking) {
        Intrinsics.checkNotNullParameter(booking, "<this>");
        return booking.getStatus() == RentalBookingStatus.LEASED;
    }
}
