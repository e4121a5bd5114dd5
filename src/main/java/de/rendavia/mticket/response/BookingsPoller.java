package de.rendavia.mticket.response;

import java.util.Set;

/**
 * The bookings poller under the name the Dagger code and the booking controllers use: it fetches
 * the user's bookings every 15 seconds while polling and hands them to the screen delegates
 * (see BookingRepository, which does the work).
 */
public final class BookingsPoller extends BookingRepository {

    public BookingsPoller(BookingsApi service, Set<? extends ScreenContent<?>> delegates, Set<? extends ErrorPredicate> errorHandlers) {
        super(service, delegates, errorHandlers);
    }
}
