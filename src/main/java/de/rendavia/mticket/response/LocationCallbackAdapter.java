/*
 * Both callbacks are empty, so any update a subclass does not override is dropped.
 */
package de.rendavia.mticket.response;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

/**
 * Receives location updates; subclasses override the callbacks they need.
 */
public abstract class LocationCallbackAdapter {

    public void onLocationAvailability(@RecentlyNonNull LocationAvailability availability) { }

    public void onLocationResult(@RecentlyNonNull LocationResult result) { }

}
