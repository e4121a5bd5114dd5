/*
 * Converts coordinates both ways between Google Maps LatLng and the core model LatLng, copying
 * latitude and longitude unchanged.
 */
package de.rendavia.mticket.response;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngMapper {

    public static LatLng toGoogleLatLng(com.vallato.core.model.LatLng latLng) {
        return new LatLng(latLng.getLat(), latLng.getLng());
    }

    public static com.vallato.core.model.LatLng toTrafiLatLng(LatLng latLng) {
        return new com.vallato.core.model.LatLng(latLng.latitude, latLng.longitude);
    }
}
