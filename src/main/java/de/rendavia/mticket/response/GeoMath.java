/*
 * Spherical trigonometry helpers in radians, plus wrapping and clamping into ranges.
 */
package de.rendavia.mticket.response;

class GeoMath {

    static double haversine(double d) {
        return Math.asin(Math.sqrt(d)) * 2;
    }

    static double hav(double d) {
        double sinbydiv = Math.sin(d * 0.5);
        return sinbydiv * sinbydiv;
    }

    static double distance(double latFrom, double latTo, double lonRad) {
        return hav(latFrom - latTo) + hav(lonRad) * Math.cos(latFrom) * Math.cos(latTo);
    }

    static double innerTerm(double d) {
        double d2 = d * d;
        // Algebraically equal to (1 - sqrt(1 - d²)) / 2, the haversine of asin(d), written in a
        // form that avoids subtracting nearly equal numbers when d is small.
        return d2 / (Math.sqrt(1.0 - d2) + 1.0) * 0.5;
    }

    static double gudermannian(double y) {
        return (Math.atan(Math.exp(y))) * 2 - 1.5707963267948966;
    }

    static double mercatorY(double tangent) {
        return Math.log(Math.tan(tangent * 0.5 + 0.7853981633974483));
    }

    static double chordFromFraction(double d) {
        return Math.sqrt(d * (1.0 - d)) * 2.0;
    }

    static double interpolate(double d, double d2) {
        double sqrt = Math.sqrt((1.0 - d) * d);
        double sqrt2 = Math.sqrt((1.0 - d2) * d2);
        // With d and d2 the haversines of angles a and b, this expands to sin(a)cos(b) +
        // cos(a)sin(b), that is sin(a + b).
        return (sqrt + sqrt2 - (sqrt2 * d + sqrt * d2) * 2.0) * 2.0;
    }

    static double wrapIntoRange(double d, double d2, double d3) {
        // Values outside [d2, d3) are shifted by floorMod; for example 190 in [-180, 180) becomes
        // floorMod(370, 360) - 180 = -170.
        return (!(d >= d2) || !(d < d3)) ? floorMod(d - d2, d3 - d2) + d2 : d;
    }

    static double clamp(double d, double d2, double d3) {
        return d < d2 ? d2 : d > d3 ? d3 : d;
    }

    static double floorMod(double d, double d2) {
        return ((d % d2) + d2) % d2;
    }

}
