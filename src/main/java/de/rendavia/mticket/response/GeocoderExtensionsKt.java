/*
 * Extension helper that splits a LatLng into latitude and longitude and forwards them to the
 * service's two-argument reverseGeocode, returning that call as is.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.ReverseGeocodeResponse;

public final class GeocoderExtensionsKt {
    public static final ResponseCall<ReverseGeocodeResponse> reverseGeocode(ReverseGeocodeService reverseGeocodeService, LatLng latLng) {
        // "<this>" is the name reported for the receiver when it is null.
        Intrinsics.checkNotNullParameter(reverseGeocodeService, "<this>");
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        return reverseGeocodeService.reverseGeocode(latLng.getLat(), latLng.getLng());
    }
}
