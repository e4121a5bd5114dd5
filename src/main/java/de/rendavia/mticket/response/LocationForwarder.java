/*
 * Receives location updates in h1 and passes each one, wrapped with this forwarder in a
 * LocationDispatchTask, to listenerHolder's c method.
 */
package de.rendavia.mticket.response;

import android.location.Location;

/**
 * Synchronized on this instance, so overlapping updates reach listenerHolder one at a time.
 */
final class LocationForwarder extends com.google.android.gms.location.o
{
    private com.google.android.gms.common.api.internal.d<LocationChangeListener> listenerHolder;

    @Override
    public synchronized void h1(final Location location ) {
        listenerHolder.c( new LocationDispatchTask(this, location ) );
    }
}
