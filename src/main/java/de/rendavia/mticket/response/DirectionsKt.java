/*
 * Unpacks two LatLng points into the four coordinate arguments of DirectionsService.getDirections
 * after checking that no argument is null.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.DirectionsResponse;
import com.vallato.core.model.LatLng;

public final class DirectionsKt {
    public static final PendingCall<DirectionsResponse> getDirections(DirectionsService service, LatLng start, LatLng end) {
        // The "<this>" label names the service as the receiver of a Kotlin extension function.
        Intrinsics.checkNotNullParameter(service, "<this>");
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        return service.getDirections(start.getLat(), start.getLng(), end.getLat(), end.getLng());
    }
}
