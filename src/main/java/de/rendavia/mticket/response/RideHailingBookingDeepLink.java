/*
 * Carries one ride-hailing booking: the constructor passes null to the ConstructorGuard
 * superclass, checks the booking parameter and stores it in a final field that only getBooking
 * reads.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.RideHailingBooking;

/**
 * Deep link (or push) carrying a ride-hailing booking ("go/ridehailingbooking").
 */
public final class RideHailingBookingDeepLink extends ConstructorGuard {
    private final RideHailingBooking booking;

    public RideHailingBookingDeepLink(RideHailingBooking booking) {
        super(null);
        Intrinsics.checkNotNullParameter(booking, "booking");
        this.booking = booking;
    }

    public final RideHailingBooking getBooking() {
        return this.booking;
    }
}
