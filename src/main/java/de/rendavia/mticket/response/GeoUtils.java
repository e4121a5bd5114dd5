/*
 * Spherical-earth helpers on LatLng values: distance via a haversine routine in GeoMath, initial
 * bearing in degrees, and the point reached after travelling a distance along a bearing. All of
 * them convert degrees to radians and use an earth radius of 6371009 metres.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;

class GeoUtils {
    GeoUtils() {
    }

    private static double distanceRadians(LatLng latLng1, LatLng latLng2) {
        return haversine(Math.toRadians(latLng1.getLat()), Math.toRadians(latLng1.getLng()), Math.toRadians(latLng2.getLat()), Math.toRadians(latLng2.getLng()));
    }

    public static double distanceMeters(LatLng latLng1, LatLng latLng2) {
        // Central angle in radians times the radius gives metres; for example, an angle of 0.001
        // rad gives about 6371 m.
        return distanceRadians(latLng1, latLng2) * 6371009.0d;
    }

    public static double bearing(LatLng latLng1, LatLng latLng2) {
        double radians = Math.toRadians(latLng1.getLat());
        double radians2 = Math.toRadians(latLng1.getLng());
        double radians3 = Math.toRadians(latLng2.getLat());
        double radians4 = Math.toRadians(latLng2.getLng()) - radians2;
        // The bearing is clockwise from north, taken as atan2 of the east and north components,
        // and is wrapped into -180 to 180 degrees.
        return GeoMath.wrapIntoRange(Math.toDegrees(Math.atan2(Math.sin(radians4) * Math.cos(radians3), (Math.cos(radians) * Math.sin(radians3)) - ((Math.sin(radians) * Math.cos(radians3)) * Math.cos(radians4)))), -180.0d, 180.0d);
    }

    public static LatLng destinationPoint(LatLng latLng, double d, double d2) {
        // Distance d in metres becomes an angular distance, and the bearing d2 is given in
        // degrees.
        double d3 = d / 6371009.0d;
        double radians = Math.toRadians(d2);
        double radians2 = Math.toRadians(latLng.getLat());
        double radians3 = Math.toRadians(latLng.getLng());
        double dCos = Math.cos(d3);
        double dSin = Math.sin(d3);
        double dSin2 = Math.sin(radians2);
        double dCos2 = Math.cos(radians2) * dSin;
        double dCos3 = (dSin2 * dCos) + (Math.cos(radians) * dCos2);
        return new LatLng(Math.toDegrees(Math.asin(dCos3)), Math.toDegrees(Math.atan2(dCos2 * Math.sin(radians), dCos - (dSin2 * dCos3)) + radians3));
    }

    private static double haversine(double d, double d2, double d3, double d4) {
        // Passes both latitudes and the longitude difference to GeoMath.
        return GeoMath.haversine(GeoMath.distance(d, d3, d2 - d4));
    }
}
