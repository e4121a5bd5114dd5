/*
 * Failure handler for fetchBooking. It reports the throwable of a Status.Failure to ErrorReporter,
 * then wraps the status in Result.Failure and passes it to the caller's result callback.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.RentalBooking;
import com.vallato.networking.Status;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BookingFailureCallback extends Lambda<Unit> implements Function1<Status, Unit> {
    final Function1<Result<RentalBooking>, Unit> callback;

    BookingFailureCallback(Function1<? super Result<RentalBooking>, Unit> function1) {
        super(1);
        this.callback = (Function1<Result<RentalBooking>, Unit>) (Function1) function1;
    }

    public final void handleStatus(Status status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Only a Status.Failure carries a throwable to report. Any other status skips reporting
        // but still reaches the callback as a failure result.
        if (status instanceof Status.Failure) {
            ErrorReporter.report(((Status.Failure) status).getT());
        }
        this.callback.invoke(new Result.Failure<>(status));
    }

    @Override
    public Unit invoke(Status status) {
        handleStatus(status);
        return Unit.INSTANCE;
    }
}
