package de.rendavia.mticket.response;

/**
 * The booking observer's side of the controllers' request counts: a change of a count updates
 * whether requests are pending; updateLoggedIn re-reads the login state.
 */
public interface DelegateCountListener extends BookingsCountListener {

    void updatePendingTickets();

    void updateLoggedIn();

    @Override
    default void onCountChanged() {
        updatePendingTickets();
    }
}
