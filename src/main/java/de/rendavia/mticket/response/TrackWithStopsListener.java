/*
 * Callback interface with one method, invoked with a TrackWithStops value.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.TrackWithStops;

public interface TrackWithStopsListener {
    void onTrackWithStops(TrackWithStops trackWithStops);
}
