/*
 * Success callback for a create-booking call, which turns the server response into one of three
 * outcomes. A returned booking is appended to the controller's BookingStore, sent to analytics and
 * handed to onSuccess. Without a booking, a surge confirmation URL goes to onSurgeConfirmation
 * together with the request context. Otherwise onFailure receives a GenericError. The handler
 * reaches the store and analytics through the controller's static accessors.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.CreateRideHailingBookingResponse;
import com.vallato.core.model.RideHailingBooking;
import com.vallato.core.model.SurgeInfo;
import com.vallato.networking.Status;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class CreateBookingResponseHandler extends Lambda implements Function1 {
    final RideHailingBookingController controller;

    final Function1<Status, Unit> onFailure;
    final Function1<RideHailingBooking, Unit> onSuccess;

    final Function2<String, String, Unit> onSurgeConfirmation;

    CreateBookingResponseHandler(Function1<? super Status, Unit> function1, RideHailingBookingController rideHailingBookingController, Function1<? super RideHailingBooking, Unit> function12, Function2<? super String, ? super String, Unit> surgeCallback) {
        super(1);
        this.onFailure = (Function1<Status, Unit>) function1;
        this.controller = rideHailingBookingController;
        this.onSuccess = (Function1<RideHailingBooking, Unit>) function12;
        this.onSurgeConfirmation = (Function2<String, String, Unit>) surgeCallback;
    }

    public final void handleResponse(CreateRideHailingBookingResponse createRideHailingBookingResponse) {
        Checks.checkNotNullParameter(createRideHailingBookingResponse, "response");
        String str = null;
        // unit records that a callback has already run, and it decides whether the surge-or-error
        // branch below is entered.
        Unit unit = null;
        RideHailingBooking booking = createRideHailingBookingResponse.getBooking();
        if (booking != null) {
            RideHailingBookingController rideHailingBookingController = this.controller;
            Function1<RideHailingBooking, Unit> function1 = this.onSuccess;
            Function1<Status, Unit> function12 = this.onFailure;
            BookingStore bookingStore = RideHailingBookingController.getBookingStore(rideHailingBookingController);
            // The booking is appended to the stored list; nothing here removes an earlier entry
            // with the same id.
            bookingStore.setBookings(CollectionUtils.plus(bookingStore.getBookings(), booking));
            RideHailingBookingController.trackBooking(rideHailingBookingController, booking);
            if (function1 != null) {
                function1.invoke(booking);
                unit = Unit.INSTANCE;
            }
            // When a booking came back with no onSuccess but with an onFailure, the result is
            // reported as GenericError(null, null), even though the booking was already stored and
            // tracked.
            if (unit == null && function12 != null) {
                function12.invoke(new Status.GenericError(null, null));
                unit = Unit.INSTANCE;
            }
        }
        // Reached when no booking came back, or when a booking came back and neither onSuccess nor
        // onFailure was given. In the second case the surge check also runs.
        if (unit == null) {
            SurgeInfo surgeInfo = createRideHailingBookingResponse.getSurgeInfo();
            if (surgeInfo != null) {
                str = surgeInfo.getConfirmationUrl();
            }
            // Surge handling needs both a confirmation URL and a surge callback; if either is
            // missing, the code falls back to GenericError.
            if (str == null || this.onSurgeConfirmation == null) {
                Function1<Status, Unit> function13 = this.onFailure;
                if (function13 != null) {
                    function13.invoke(new Status.GenericError(null, null));
                }
            } else {
                this.onSurgeConfirmation.invoke(createRideHailingBookingResponse.getRequestContext(), str);
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        handleResponse((CreateRideHailingBookingResponse) obj);
        return Unit.INSTANCE;
    }
}
