package de.rendavia.mticket.response;

import com.vallato.core.model.SharingBooking;

/**
 * Deep link (or push) carrying a vehicle sharing booking ("go/vehiclesharingbooking").
 */
public final class VehicleSharingBookingDeepLink extends ConstructorGuard {
    private final SharingBooking booking;

    public VehicleSharingBookingDeepLink(SharingBooking booking) {
        super(null);
        Intrinsics.checkNotNullParameter(booking, "booking");
        this.booking = booking;
    }

    public final SharingBooking getBooking() {
        return this.booking;
    }
}
