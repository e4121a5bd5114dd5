/*
 * Relays location updates from a LocationSource to a list of listeners and remembers the latest
 * fix. start() seeds lastLocation from the source and registers the tracker, and each
 * onLocationChanged stores the fix and forwards it to every listener. onAttach adds a listener and
 * replays the stored fix to it at once. onDestroy removes only the listener attached most
 * recently.
 */
package de.rendavia.mticket.response;

import android.location.Location;

import com.vallato.map.MapProvider;

import java.util.ArrayList;
import java.util.List;

public final class LocationTracker implements MapProvider.LifecycleListener, LocationUpdateListener {

    private final LocationSource locationProvider;
    private LocationUpdateListener currentListener;
    private final List<LocationUpdateListener> listeners;
    private Location lastLocation;

    public LocationTracker(LocationSource locationProvider) {
        Intrinsics.f(locationProvider, "locationProvider");
        this.locationProvider = locationProvider;
        this.listeners = new ArrayList<>();
    }

    @Override
    public void onAttach(LocationUpdateListener listener) {
        Intrinsics.f(listener, "listener");
        // Only the latest attached listener is remembered, so after a second attach onDestroy
        // removes the second one and the first stays in the list.
        currentListener = listener;
        listeners.add(listener);
        Location location = lastLocation;
        if (location != null) {
            listener.onLocationChanged(location);
        }
    }

    public final boolean addListener(LocationUpdateListener listener) {
        Intrinsics.f(listener, "listener");
        return listeners.add(listener);
    }

    public final Location getLastLocation() {
        return lastLocation;
    }

    @Override
    public void onDestroy() {
        LocationUpdateListener listener = currentListener;
        if (listener != null) {
            removeListener(listener);
        }
        currentListener = null;
    }

    /**
     * Unregisters from the source but keeps lastLocation and the listener list, so a later start()
     * resumes with them.
     */
    public final void stop() {
        locationProvider.removeListener(this);
    }

    public final boolean removeListener(LocationUpdateListener listener) {
        Intrinsics.f(listener, "listener");
        return listeners.remove(listener);
    }

    public final void start() {
        lastLocation = locationProvider.getLastLocation();
        locationProvider.addListener(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        Intrinsics.f(location, "location");
        lastLocation = location;
        for (LocationUpdateListener listener : listeners) {
            listener.onLocationChanged(location);
        }
    }
}
