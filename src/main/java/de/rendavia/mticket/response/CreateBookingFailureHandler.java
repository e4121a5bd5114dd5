package de.rendavia.mticket.response;

import com.vallato.networking.Status;

/**
 * Forwards a create-booking failure after mapping it through the controller. Nothing is reported
 * here.
 */
final class CreateBookingFailureHandler extends LambdaBase implements SingleArgCallback {
    final RideHailingBookingController controller;
    final SingleArgCallback<Status, UnitValue> onFailure;

    CreateBookingFailureHandler(SingleArgCallback<? super Status, UnitValue> function1, RideHailingBookingController rideHailingBookingController) {
        super(1);
        this.onFailure = (SingleArgCallback<Status, UnitValue>) function1;
        this.controller = rideHailingBookingController;
    }

    public final void handleFailure(Status status) {
        Checks.checkNotNullParameter(status, "status");
        SingleArgCallback<Status, UnitValue> function1 = this.onFailure;
        if (function1 != null) {
            // The mapped status, not the raw one, reaches the caller.
            function1.invoke(this.controller.mapStatus(status));
        }
    }

    @Override
    public Object invoke(Object obj) {
        handleFailure((Status) obj);
        return UnitValue.INSTANCE;
    }
}
