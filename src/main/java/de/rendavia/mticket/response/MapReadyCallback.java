/*
 * Callback that receives a map object once it is ready for use.
 */
package de.rendavia.mticket.response;

public interface MapReadyCallback {
    void onMapReady(com.google.android.gms.maps.GoogleMap map);
}
