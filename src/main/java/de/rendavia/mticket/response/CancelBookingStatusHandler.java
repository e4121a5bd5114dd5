/*
 * Handles the status from a cancel-booking call. A Status.Failure has its throwable sent to
 * ErrorReporter first, and then the status, whatever its kind, goes to the optional onFailure
 * callback.
 */
package de.rendavia.mticket.response;

import com.vallato.networking.Status;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CancelBookingStatusHandler extends Lambda implements Function1 {
    /**
     * May be null. When it is null, failures are still reported to ErrorReporter, but no caller
     * callback runs.
     */
    final Function1<Status, Unit> onFailure;

    CancelBookingStatusHandler(Function1<? super Status, Unit> function1) {
        super(1);
        this.onFailure = (Function1<Status, Unit>) function1;
    }

    public final void handleStatus(Status status) {
        Checks.checkNotNullParameter(status, "status");
        if (status instanceof Status.Failure) {
            ErrorReporter.report(((Status.Failure) status).getT());
        }
        Function1<Status, Unit> function1 = this.onFailure;
        if (function1 != null) {
            function1.invoke(status);
        }
    }

    @Override
    public Object invoke(Object obj) {
        handleStatus((Status) obj);
        return Unit.INSTANCE;
    }
}
