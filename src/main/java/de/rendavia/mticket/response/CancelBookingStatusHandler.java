package de.rendavia.mticket.response;

import com.vallato.networking.Status;

/**
 * Reports Failure statuses to ErrorReporter. Every status is then forwarded to the callback, if
 * one was given.
 */
final class CancelBookingStatusHandler extends LambdaBase implements SingleArgCallback {
    final SingleArgCallback<Status, UnitValue> onFailure;

    CancelBookingStatusHandler(SingleArgCallback<? super Status, UnitValue> function1) {
        super(1);
        this.onFailure = (SingleArgCallback<Status, UnitValue>) function1;
    }

    public final void handleStatus(Status status) {
        Checks.checkNotNullParameter(status, "status");
        if (status instanceof Status.Failure) {
            // Only Failure statuses are reported. Other statuses are still passed on below.
            ErrorReporter.report(((Status.Failure) status).getT());
        }
        SingleArgCallback<Status, UnitValue> function1 = this.onFailure;
        if (function1 != null) {
            function1.invoke(status);
        }
    }

    @Override
    public Object invoke(Object obj) {
        handleStatus((Status) obj);
        return UnitValue.INSTANCE;
    }
}
