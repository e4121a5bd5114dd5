package de.rendavia.mticket.response;

import com.vallato.networking.Status;

/**
 * Reports a failure's throwable before forwarding any status to onError. Non-failure statuses are
 * forwarded without being reported.
 */
final class EndLeaseStatusCallback extends LambdaBase implements Function1 {
    final Function1<Status, UnitValue> onError;

    public final void onStatus(Status it) {
        Intrinsics.checkNotNullParameter(it, "status");
        if (it instanceof Status.Failure) {
            ErrorReporter.report(((Status.Failure) it).getT());
        }
        Function1<Status, UnitValue> function1 = this.onError;
        if (function1 != null) {
            function1.invoke(it);
        }
    }

    @Override
    public Object invoke(Object p1) {
        onStatus((Status) p1);
        return UnitValue.INSTANCE;
    }

    EndLeaseStatusCallback(Function1<? super Status, UnitValue> function1) {
        super(1);
        this.onError = (Function1<Status, UnitValue>) function1;
    }
}
