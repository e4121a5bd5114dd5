/*
 * Forwards location updates from the app's LocationUpdateListener interface to a maps
 * LocationSource listener. A null listener is rejected at construction, and a null location is
 * rejected on each update.
 */
package de.rendavia.mticket.response;

import android.location.Location;

import com.google.android.gms.maps.LocationSource;

public final class LocationListenerAdapter implements LocationUpdateListener {

    private final LocationSource.OnLocationChangedListener listener;

    public LocationListenerAdapter(LocationSource.OnLocationChangedListener listener) {
        Checks.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void onLocationChanged(Location location) {
        Checks.checkNotNullParameter(location, "location");
        listener.onLocationChanged(location);
    }
}
