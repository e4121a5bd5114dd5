/*
 * Failure callback for a create-booking call. It runs the status through the controller's
 * mapStatus and gives the mapped result to the optional onFailure callback.
 */
package de.rendavia.mticket.response;

import com.vallato.networking.Status;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CreateBookingFailureHandler extends Lambda implements Function1 {
    final RideHailingBookingController controller;
    final Function1<Status, Unit> onFailure;

    CreateBookingFailureHandler(Function1<? super Status, Unit> function1, RideHailingBookingController rideHailingBookingController) {
        super(1);
        this.onFailure = (Function1<Status, Unit>) function1;
        this.controller = rideHailingBookingController;
    }

    public final void handleFailure(Status status) {
        Checks.checkNotNullParameter(status, "status");
        // Unlike the cancel, payment and dropoff handlers, this handler sends nothing to
        // ErrorReporter. When onFailure is null, mapStatus is never called.
        Function1<Status, Unit> function1 = this.onFailure;
        if (function1 != null) {
            function1.invoke(this.controller.mapStatus(status));
        }
    }

    @Override
    public Object invoke(Object obj) {
        handleFailure((Status) obj);
        return Unit.INSTANCE;
    }
}
