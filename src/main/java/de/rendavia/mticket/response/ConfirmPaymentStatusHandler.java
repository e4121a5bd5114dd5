package de.rendavia.mticket.response;

import com.vallato.networking.Status;

/**
 * Same as the cancel handler, but used for payment confirmation.
 */
final class ConfirmPaymentStatusHandler extends LambdaBase implements SingleArgCallback {
    final SingleArgCallback<Status, UnitValue> onFailure;

    ConfirmPaymentStatusHandler(SingleArgCallback<? super Status, UnitValue> function1) {
        super(1);
        this.onFailure = (SingleArgCallback<Status, UnitValue>) function1;
    }

    public final void handleStatus(Status status) {
        Checks.checkNotNullParameter(status, "status");
        if (status instanceof Status.Failure) {
            // Reports the throwable before the caller sees the status.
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
