/*
 * Listener that is handed a new Location, declared non-null.
 */
package de.rendavia.mticket.response;

import android.location.Location;

import androidx.annotation.RecentlyNonNull;

public interface LocationResultListener {
    void onLocationChanged(@RecentlyNonNull Location location);
}
