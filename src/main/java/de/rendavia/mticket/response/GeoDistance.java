/*
 * Static helpers over LatLng that pass distance, bearing and offset requests on to GeoUtils, after
 * handing each argument and its name to Intrinsics.f.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;

public final class GeoDistance {
    public static final double distanceBetween(LatLng latLng, LatLng to) {
        Intrinsics.f(latLng, "<this>");
        Intrinsics.f(to, "other");
        return GeoUtils.distanceMeters(latLng, to);
    }

    public static final double headingBetween(LatLng latLng, LatLng to) {
        Intrinsics.f(latLng, "<this>");
        Intrinsics.f(to, "other");
        return GeoUtils.bearing(latLng, to);
    }

    public static final LatLng offsetPosition(LatLng latLng, double distanceMeters, double headingDegrees) {
        Intrinsics.f(latLng, "<this>");
        // The origin, distance and heading go to GeoUtils in that order. The result is then passed
        // with a label to Intrinsics.e before it is returned.
        LatLng computeOffset = GeoUtils.destinationPoint(latLng, distanceMeters, headingDegrees);
        Intrinsics.e(computeOffset, "computeOffset(this, meters, heading)");
        return computeOffset;
    }
}
