/*
 * Failure handler used by createBooking. Unlike the other failure callbacks, it reports nothing to
 * ErrorReporter and lets the repository rewrite the status before the caller sees it.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.RentalBooking;
import com.vallato.networking.Status;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Turns a failed create call into a failure result, first passing the status to the repository's
 * mapStatus.
 */
final class BookingResultMapper extends Lambda<Unit> implements Function1<Status, Unit> {
    final Function1<Result<RentalBooking>, Unit> callback;
    /**
     * The repository whose mapStatus decides which status is placed in the failure result.
     */
    final RentalBookingRepository this$0;

    BookingResultMapper(Function1<? super Result<RentalBooking>, Unit> function1, RentalBookingRepository rentalBookingRepository) {
        super(1);
        this.callback = (Function1<Result<RentalBooking>, Unit>) (Function1) function1;
        this.this$0 = rentalBookingRepository;
    }

    public final void handleStatus(Status status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // The mapped status, not the raw one, is wrapped in Result.Failure and handed to the
        // callback.
        this.callback.invoke(new Result.Failure<>(this.this$0.mapStatus(status)));
    }

    @Override
    public Unit invoke(Status status) {
        handleStatus(status);
        return Unit.INSTANCE;
    }
}
