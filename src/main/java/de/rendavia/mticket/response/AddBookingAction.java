package de.rendavia.mticket.response;

import com.vallato.core.model.SharingBooking;

/**
 * Runs inside runWithBookingUpdate, between cancelling the pending poll and the new poll, and
 * rewrites the stored list from the current one.
 */
final class AddBookingAction extends LambdaBase implements ValueProvider {
    final SharingBookingController controller;
    final SharingBooking booking;

    @Override
    public Object invoke() {
        invoke_2();
        return UnitValue.INSTANCE;
    }

    public final void invoke_2() {
        BookingStore2 store = SharingBookingController.getBookingStore(this.controller);
        store.setBookings(CollectionUtils.minusElement(store.getBookings(), this.booking));
    }

    AddBookingAction(SharingBookingController sharingBookingController, SharingBooking booking) {
        super(0);
        this.controller = sharingBookingController;
        this.booking = booking;
    }
}
