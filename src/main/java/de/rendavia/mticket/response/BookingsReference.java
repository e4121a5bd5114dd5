package de.rendavia.mticket.response;

/**
 * Bound property reference to {@link BookingStore2#getBookings()}.
 */
final class BookingsReference extends h82 {

    @Override
    public Object get() {
        return ((BookingStore2) this.receiver).getBookings();
    }

    BookingsReference(Object obj) {
        // The name and JVM signature must match getBookings, because the property delegate
        // identifies the property through them.
        super(obj, BookingStore2.class, "bookings", "getBookings()Ljava/util/List;", 0);
    }
}
