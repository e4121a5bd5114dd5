package de.rendavia.mticket.response;

import com.vallato.networking.Status;

/**
 * Same as the other status handlers, but used for dropoff updates.
 */
final class UpdateDropoffStatusHandler extends LambdaBase implements SingleArgCallback {
    final SingleArgCallback<Status, UnitValue> onFailure;

    UpdateDropoffStatusHandler(SingleArgCallback<? super Status, UnitValue> function1) {
        super(1);
        this.onFailure = (SingleArgCallback<Status, UnitValue>) function1;
    }

    public final void handleStatus(Status status) {
        Checks.checkNotNullParameter(status, "status");
        if (status instanceof Status.Failure) {
            // Reports failures but still forwards them to the caller.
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
