/*
 * Location source contract. Listeners are added and removed, updates are started and stopped, and
 * the last fix is available as an Android Location or as a LatLng. startUpdates requires the fine
 * location permission.
 */
package de.rendavia.mticket.response;

import android.location.Location;

import androidx.annotation.RequiresPermission;

import com.vallato.core.model.LatLng;

public interface NetworkClient {
    void addListener(LocationUpdateListener locationUpdateListener);

    Location getLastLocation();

    LatLng getLatLng();

    void removeListener(LocationUpdateListener locationUpdateListener);

    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    void startUpdates();

    void stopUpdates();
}
