package de.rendavia.mticket.response;

/**
 * Told by a booking or ticket controller ({@link BaseController}) whenever the number of its
 * running requests changes.
 */
public interface BookingsCountListener {

    void onCountChanged();
}
