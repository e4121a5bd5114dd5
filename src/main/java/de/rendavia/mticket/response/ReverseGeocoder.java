/*
 * Looks up reverse-geocoding data for a coordinate through the injected service and delivers the
 * result to the callback asynchronously.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.ReverseGeocodeResponse;

public final class ReverseGeocoder {
    private final ConfigSource service;

    public ReverseGeocoder(ConfigSource service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }

    public final PendingCall<ReverseGeocodeResponse> lookup(LatLng latLng, kotlin.jvm.functions.Function1<? super Result<? extends ReverseGeocodeResponse>, kotlin.Unit> callback) {
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Latitude and longitude are passed to the service as separate values.
        PendingCall<ReverseGeocodeResponse> call = this.service.reverseGeocode(latLng.getLat(), latLng.getLng());
        call.enqueue(callback);
        // The call is returned after it is enqueued so the caller can cancel it.
        return call;
    }
}
