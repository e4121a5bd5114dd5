/*
 * Error callback for the reservation-with-action request. Unlike the other status callbacks, it
 * reports nothing to ErrorReporter. It passes each status through the controller's mapStatus and
 * forwards the mapped value to onError.
 */
package de.rendavia.mticket.response;

import com.vallato.networking.Status;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StatusMappingCallback extends Lambda implements Function1 {
    final Function1<Status, Unit> onError;
    final SharingBookingController controller;

    public final void onMappedStatus(Status status) {
        Intrinsics.checkNotNullParameter(status, "status");
        Function1<Status, Unit> function1 = this.onError;
        // With no onError, the status is dropped and mapStatus is never called.
        if (function1 != null) {
            function1.invoke(this.controller.mapStatus(status));
        }
    }

    @Override
    public Object invoke(Object p1) {
        onMappedStatus((Status) p1);
        return Unit.INSTANCE;
    }

    StatusMappingCallback(Function1<? super Status, Unit> function1, SharingBookingController sharingBookingController) {
        super(1);
        this.onError = (Function1<Status, Unit>) function1;
        this.controller = sharingBookingController;
    }
}
