package de.rendavia.mticket.response;

import com.vallato.core.model.CreateRideHailingBookingResponse;
import com.vallato.core.model.RideHailingBooking;
import com.vallato.core.model.SurgeInfo;
import com.vallato.networking.Status;

/**
 * Processes a create-booking response. A returned booking is stored and tracked; a surge response
 * leads to the confirmation callback.
 */
final class CreateBookingResponseHandler extends LambdaBase implements SingleArgCallback {
    final RideHailingBookingController controller;

    final SingleArgCallback<Status, UnitValue> onFailure;
    final SingleArgCallback<RideHailingBooking, UnitValue> onSuccess;

    final TwoArgCallback<String, String, UnitValue> onSurgeConfirmation;

    CreateBookingResponseHandler(SingleArgCallback<? super Status, UnitValue> function1, RideHailingBookingController rideHailingBookingController, SingleArgCallback<? super RideHailingBooking, UnitValue> function12, TwoArgCallback<? super String, ? super String, UnitValue> surgeCallback) {
        super(1);
        this.onFailure = (SingleArgCallback<Status, UnitValue>) function1;
        this.controller = rideHailingBookingController;
        this.onSuccess = (SingleArgCallback<RideHailingBooking, UnitValue>) function12;
        this.onSurgeConfirmation = (TwoArgCallback<String, String, UnitValue>) surgeCallback;
    }

    public final void handleResponse(CreateRideHailingBookingResponse createRideHailingBookingResponse) {
        Checks.checkNotNullParameter(createRideHailingBookingResponse, "response");
        String str = null;
        UnitValue unit = null;
        RideHailingBooking booking = createRideHailingBookingResponse.getBooking();
        if (booking != null) {
            RideHailingBookingController rideHailingBookingController = this.controller;
            SingleArgCallback<RideHailingBooking, UnitValue> function1 = this.onSuccess;
            SingleArgCallback<Status, UnitValue> function12 = this.onFailure;
            BookingStore bookingStore = RideHailingBookingController.getBookingStore(rideHailingBookingController);
            // Appends the booking without checking for duplicates, so an id already in the store
            // appears twice.
            bookingStore.setBookings(CollectionUtils.plus(bookingStore.getBookings(), booking));
            // Tracking runs even when no success callback is set.
            RideHailingBookingController.trackBooking(rideHailingBookingController, booking);
            if (function1 != null) {
                function1.invoke(booking);
                unit = UnitValue.INSTANCE;
            }
            // Without onSuccess, the booking stays stored but the caller receives a GenericError.
            if (unit == null && function12 != null) {
                function12.invoke(new Status.GenericError(null, null, 3, null));
                unit = UnitValue.INSTANCE;
            }
        }
        // unit is still null only when no callback was invoked above.
        if (unit == null) {
            SurgeInfo surgeInfo = createRideHailingBookingResponse.getSurgeInfo();
            if (surgeInfo != null) {
                str = surgeInfo.getConfirmationUrl();
            }
            // If the surge URL or the surge callback is missing, this becomes a generic failure.
            if (str == null || this.onSurgeConfirmation == null) {
                SingleArgCallback<Status, UnitValue> function13 = this.onFailure;
                if (function13 != null) {
                    function13.invoke(new Status.GenericError(null, null, 3, null));
                }
            } else {
                this.onSurgeConfirmation.invoke(createRideHailingBookingResponse.getRequestContext(), str);
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        handleResponse((CreateRideHailingBookingResponse) obj);
        return UnitValue.INSTANCE;
    }
}
