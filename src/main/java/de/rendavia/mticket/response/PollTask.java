/*
 * Each run sends one booking request and passes itself to both callbacks, so either callback can
 * post this task again.
 */
package de.rendavia.mticket.response;

public final class PollTask implements Runnable {

    final BookingRepository repository;

    PollTask(BookingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        BookingRepository.requestBookings(this.repository, new OnBookingsLoaded(this.repository, this), new OnBookingsFailed(this.repository, this));
    }
}
