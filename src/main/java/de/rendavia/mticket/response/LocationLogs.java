/*
 * Turns the latest fix of a LocationSource into an ActiveTripLogEntry with position, accuracy,
 * altitude, bearing, speed and time, or returns null when the source has no fix yet.
 */
package de.rendavia.mticket.response;

import android.location.Location;

import com.vallato.core.model.ActiveTripLogEntry;
import com.vallato.core.model.LatLngKt;

public final class LocationLogs {
    public static final ActiveTripLogEntry getTripLogEntry(LocationSource locationSource) {
        return buildTripLogEntry(locationSource);
    }

    private static final ActiveTripLogEntry buildTripLogEntry(LocationSource locationSource) {
        Location location = locationSource.getLastLocation();
        return location == null ? null : new ActiveTripLogEntry(LatLngKt.toLatLng(location), location.getAccuracy(), location.getAltitude(), location.getBearing(), location.getSpeed(), location.getTime());
    }
}
