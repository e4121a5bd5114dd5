/*
 * Picks a booking's color resource: primary2 when RentalBookingUtils reports the booking as paid,
 * otherwise primary1.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.RentalBooking;
import com.vallato.ondemand.rental.R;

public final class RentalColorsKt {
    public static final int bookingColor(RentalBooking rentalBooking) {
        Intrinsics.checkNotNullParameter(rentalBooking, "<this>");
        return RentalBookingUtils.isPaid(rentalBooking) ? R.color.primary2 : R.color.primary1;
    }
}
