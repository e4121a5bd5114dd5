/*
 * Lets the bookings delegate in BaseBookingStore name the property it serves. get reads the bound
 * store's list through getBookings.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.PropertyReference0;

/**
 * Bound property reference to {@link BaseBookingStore#getBookings()}.
 */
final class BookingsReference extends PropertyReference0 {

    @Override
    public Object get() {
        return ((BaseBookingStore) this.receiver).getBookings();
    }

    BookingsReference(Object obj) {
        super(obj, BaseBookingStore.class, "bookings", "getBookings()Ljava/util/List;", 0);
    }
}
