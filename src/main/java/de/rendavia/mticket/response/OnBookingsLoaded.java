/*
 * Acts as the success callback of the booking poll loop. It hands the response to every delegate,
 * then passes the response's error list to every error predicate. After that it posts the same
 * PollTask again after 15 seconds.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.BookingsResponse;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OnBookingsLoaded extends Lambda implements Function1 {
    final BookingRepository repository;
    final PollTask pollTask;

    public final void onBookingsLoaded(BookingsResponse bookings) {
        Intrinsics.f(bookings, "bookings");
        Iterator it = BookingRepository.getDelegates(this.repository).iterator();
        while (it.hasNext()) {
            ((ScreenContent) it.next()).showBookings(bookings);
        }
        Iterator it2 = BookingRepository.getErrorHandlers(this.repository).iterator();
        while (it2.hasNext()) {
            ((ErrorPredicate) it2.next()).hasErrors(bookings.getErrors());
        }
        // Rescheduling happens only after delivery, so the next fetch starts 15 seconds after this
        // response is handled.
        BookingRepository.getHandler(this.repository).postDelayed(this.pollTask, 15000L);
    }

    @Override
    public Object invoke(Object obj) {
        // Bridges the one-argument function interface to the typed handler. The return value is
        // the unit value Unit.INSTANCE.
        onBookingsLoaded((BookingsResponse) obj);
        return Unit.INSTANCE;
    }

    OnBookingsLoaded(BookingRepository bookingRepository, PollTask pollTask1) {
        super(1);
        this.repository = bookingRepository;
        this.pollTask = pollTask1;
    }
}
