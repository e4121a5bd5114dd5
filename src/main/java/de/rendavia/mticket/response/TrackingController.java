package de.rendavia.mticket.response;

/**
 * A view that follows a sensor and can be told to stop.
 */
public interface TrackingController {
    void stopTracking();
}
