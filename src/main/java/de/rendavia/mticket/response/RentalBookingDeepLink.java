package de.rendavia.mticket.response;

/**
 * Deep link to one rental booking ("go/rentalbooking"), by its id.
 */
public final class RentalBookingDeepLink extends ConstructorGuard {
    private final String bookingId;

    public RentalBookingDeepLink(String bookingId) {
        super(null);
        Intrinsics.checkNotNullParameter(bookingId, "bookingId");
        this.bookingId = bookingId;
    }

    public final String getBookingId() {
        return this.bookingId;
    }
}
