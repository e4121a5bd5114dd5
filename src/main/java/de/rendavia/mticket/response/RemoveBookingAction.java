/*
 * Zero-argument callback that deletes bookings by id from the controller's booking store. invoke_2
 * copies every stored booking whose id differs from bookingId into a new list, keeping their
 * order, and stores that list.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.SharingBooking;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RemoveBookingAction extends Lambda implements Function0 {
    final SharingBookingController controller;
    final String bookingId;

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        BaseBookingStore store = SharingBookingController.getBookingStore(this.controller);
        Iterable<SharingBooking> bookings = store.getBookings();
        Collection remaining = new ArrayList();
        Iterator it = bookings.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            SharingBooking next = (SharingBooking) element;
            // Intrinsics.areEqual compares null-safely, and every match is dropped, not just the
            // first. For stored ids a, b, a and bookingId a, the store ends up holding only b; an
            // empty store yields an empty list.
            if (!Intrinsics.areEqual(next.getId(), this.bookingId)) {
                remaining.add(element);
            }
        }
        store.setBookings((List) remaining);
    }

    RemoveBookingAction(SharingBookingController sharingBookingController, String bookingId) {
        super(0);
        this.controller = sharingBookingController;
        this.bookingId = bookingId;
    }
}
