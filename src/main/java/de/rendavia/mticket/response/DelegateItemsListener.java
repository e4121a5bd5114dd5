package de.rendavia.mticket.response;

/**
 * The booking observer's side of the booking stores: a change of the stored bookings updates
 * whether trips are upcoming; navigateToPrimary opens the screen of the most important booking.
 */
public interface DelegateItemsListener extends BookingsListener {

    void updateUpcomingTrips();

    void navigateToPrimary();

    @Override
    default void onRefresh() {
        updateUpcomingTrips();
    }
}
