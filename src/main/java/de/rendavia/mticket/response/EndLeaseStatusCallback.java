/*
 * Error callback handed to execute by endLease. Each status first has its throwable reported to
 * ErrorReporter if it is a Status.Failure, then is passed unchanged to onError. When onError is
 * null, reporting still happens and only the forwarding is skipped.
 */
package de.rendavia.mticket.response;

import com.vallato.networking.Status;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EndLeaseStatusCallback extends Lambda implements Function1 {
    final Function1<Status, Unit> onError;

    public final void onStatus(Status it) {
        Intrinsics.checkNotNullParameter(it, "status");
        if (it instanceof Status.Failure) {
            ErrorReporter.report(((Status.Failure) it).getT());
        }
        Function1<Status, Unit> function1 = this.onError;
        if (function1 != null) {
            function1.invoke(it);
        }
    }

    @Override
    public Object invoke(Object p1) {
        onStatus((Status) p1);
        return Unit.INSTANCE;
    }

    EndLeaseStatusCallback(Function1<? super Status, Unit> function1) {
        super(1);
        this.onError = (Function1<Status, Unit>) function1;
    }
}
