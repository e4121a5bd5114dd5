package de.rendavia.mticket.response;

/**
 * A list that a booking store refreshes when its bookings change.
 */
public interface StopListener extends BookingsListener {
    void refresh();

    @Override
    default void onRefresh() {
        refresh();
    }
}
