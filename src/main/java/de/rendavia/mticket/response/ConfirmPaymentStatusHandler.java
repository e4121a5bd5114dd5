/*
 * Handles the status from a payment-confirmation call. A Status.Failure has its throwable passed
 * to ErrorReporter, and then every status, failure or not, is forwarded to onFailure when that
 * callback exists.
 */
package de.rendavia.mticket.response;

import com.vallato.networking.Status;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ConfirmPaymentStatusHandler extends Lambda implements Function1 {
    /**
     * Optional. A null value means reporting still happens, but nothing else is told about the
     * status.
     */
    final Function1<Status, Unit> onFailure;

    ConfirmPaymentStatusHandler(Function1<? super Status, Unit> function1) {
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
