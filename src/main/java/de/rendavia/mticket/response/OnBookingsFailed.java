/*
 * Acts as the failure callback of the booking poll loop. It logs the failure and posts the same
 * PollTask again after 15 seconds, except when the status is a cancellation.
 */
package de.rendavia.mticket.response;

import com.vallato.networking.Status;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OnBookingsFailed extends Lambda implements Function1 {
    final BookingRepository repository;
    final PollTask pollTask;

    public final void onBookingsFailed(Status status) {
        Intrinsics.f(status, "status");
        // A Canceled status neither logs nor reschedules, so cancellation ends the loop.
        if (!(status instanceof Status.Canceled)) {
            ErrorReporter.logError("Failed to fetch bookings " + StatusExtensionsKt.getMessageOrDefault$default(status, null, 1, null));
            BookingRepository.getHandler(this.repository).postDelayed(this.pollTask, 15000L);
        }
    }

    @Override
    public Object invoke(Object obj) {
        // The unchecked cast expects a Status argument.
        onBookingsFailed((Status) obj);
        return Unit.INSTANCE;
    }

    OnBookingsFailed(BookingRepository bookingRepository, PollTask pollTask1) {
        super(1);
        this.repository = bookingRepository;
        this.pollTask = pollTask1;
    }
}
