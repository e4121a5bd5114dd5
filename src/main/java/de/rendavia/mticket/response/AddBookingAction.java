/*
 * Zero-argument callback passed to runWithBookingUpdate when startReservationWithAction succeeds.
 * invoke_2 reads the controller's booking store, hands its bookings and this booking to
 * CollectionUtils.minusElement and stores the returned list. invoke wraps that call and returns
 * Unit.INSTANCE.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.SharingBooking;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AddBookingAction extends Lambda implements Function0 {
    final SharingBookingController controller;
    final SharingBooking booking;

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        BaseBookingStore store = SharingBookingController.getBookingStore(this.controller);
        store.setBookings(CollectionUtils.minusElement(store.getBookings(), this.booking));
    }

    AddBookingAction(SharingBookingController sharingBookingController, SharingBooking booking) {
        super(0);
        this.controller = sharingBookingController;
        this.booking = booking;
    }
}
