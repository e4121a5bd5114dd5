package de.rendavia.mticket.response;

import com.vallato.core.model.RentalBooking;
import com.vallato.networking.Status;

/**
 * Failure handler for trip updates; thrown errors are reported before the caller gets a failure
 * result.
 */
final class BookingTripFailureCallback extends LambdaBase implements Function1<Status, UnitValue> {
    final Function1<Result<RentalBooking>, UnitValue> callback;

    BookingTripFailureCallback(Function1<? super Result<RentalBooking>, UnitValue> function1) {
        super(1);
        this.callback = (Function1<Result<RentalBooking>, UnitValue>) (Function1) function1;
    }

    public final void handleStatus(Status status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Only Status.Failure carries a throwable; other statuses are passed on without being
        // reported.
        if (status instanceof Status.Failure) {
            ErrorReporter.report(((Status.Failure) status).getT());
        }
        this.callback.invoke(new Result.Failure<>(status));
    }

    @Override
    public UnitValue invoke(Status status) {
        handleStatus(status);
        return UnitValue.INSTANCE;
    }
}
