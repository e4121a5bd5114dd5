/*
 * Callback interface for receiving a single Location.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Location;

public interface LocationReceiver {
    void onLocationReceived(Location location);
}
