package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference0;

/**
 * Bound property reference to {@link BookingStore2#getBookings()}.
 */
final class BookingsReference extends PropertyReference0 {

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
