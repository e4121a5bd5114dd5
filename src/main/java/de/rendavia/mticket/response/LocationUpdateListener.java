/*
 * Callback interface whose single method receives each new Location delivered to the implementer.
 */
package de.rendavia.mticket.response;

import android.location.Location;

public interface LocationUpdateListener {

    public abstract void onLocationChanged(Location location);
}
