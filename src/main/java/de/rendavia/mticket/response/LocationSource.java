package de.rendavia.mticket.response;

import android.location.Location;

import com.vallato.core.model.LatLng;

/**
 * The device location for the app: updates run between startUpdates and stopUpdates, each one
 * goes to the listeners, and the latest stays readable. Screens inject it as NetworkClient.
 */
public interface LocationSource extends NetworkClient {

    void startUpdates();

    void stopUpdates();

    /** The latest location as coordinates, or null before the first one arrives. */
    LatLng getLatLng();

    Location getLastLocation();

    void addListener(LocationUpdateListener listener);

    void removeListener(LocationUpdateListener listener);
}
