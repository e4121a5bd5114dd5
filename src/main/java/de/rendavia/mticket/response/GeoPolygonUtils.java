/*
 * Tests points against polygons and polylines on a sphere, working in radians with longitudes
 * taken relative to the current edge's start. containsPoint walks the edges with
 * edgeIntersectsRay, counting the edges crossed by a ray running south from the point, and an odd
 * count means inside. isWithinDistance asks withinDistanceOfEdges whether the point lies within a
 * tolerance in metres of any edge of an open path. Great-circle edges go through
 * isPointNearSegment and crossTrackSine, and rhumb-line edges through Mercator projection. The
 * geodesic flag picks between these two edge models throughout.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;

import java.util.List;

class GeoPolygonUtils {
    public static boolean containsPoint(double pLat, double pLng, List<LatLng> path, boolean geodesic) {
        int vertexCount = path.size();
        // An empty path has no edges, so no point is inside it.
        if (vertexCount == 0) {
            return false;
        } else {
            double lat3 = Math.toRadians(pLat);
            double lng3 = Math.toRadians(pLng);
            // Starting from the last vertex makes the closing edge (last to first) the first one
            // tested, so the polygon is always treated as closed.
            LatLng prev = path.get(vertexCount - 1);
            double lat1 = Math.toRadians(prev.getLat());
            double lng1 = Math.toRadians(prev.getLng());
            int nIntersect = 0;

            for (LatLng point2 : path) {
                // The point's longitude relative to the edge start is wrapped into -PI..PI, so
                // edges crossing the antimeridian compare correctly.
                double lng13 = GeoMath.wrapIntoRange(lng3 - lng1, -Math.PI, Math.PI);

                // The point coincides with the current vertex.
                if (lat3 == lat1 && lng13 == 0) {
                    return true;
                }

                double lat2 = Math.toRadians(point2.getLat());
                double lng2 = Math.toRadians(point2.getLng());

                if (edgeIntersectsRay(lat1, lat2, GeoMath.wrapIntoRange(lng2 - lng1, -Math.PI, Math.PI),
                        lat3, lng13, geodesic)) {
                    ++nIntersect;
                }
                // The end of this edge becomes the start of the next.
                lat1 = lat2;
                lng1 = lng2;
            }

            // Parity decides: for example, 3 crossings gives 3 & 1 = 1, so inside; 2 crossings
            // gives 0, so outside.
            return (nIntersect & 1) != 0;
        }
    }

    public static boolean containsLocation(LatLng point, List<LatLng> polygon, boolean geodesic) {
        return containsPoint(point.getLat(), point.getLng(), polygon, geodesic);
    }

    private static boolean edgeIntersectsRay(double lat1, double lat2, double deltaLng, double lat3, double lng13, boolean geodesic) {
        // The point's longitude lies outside the edge's longitude range.
        if ((lng13 >= 0.0D && lng13 >= deltaLng) || (lng13 < 0.0D && lng13 < deltaLng)) {
            return false;
        } else if (lat3 <= -Math.PI * 0.5) {
            return false;
        } else if (lat1 > -Math.PI * 0.5 && lat2 > -Math.PI * 0.5 && lat1 < Math.PI * 0.5 && lat2 < Math.PI * 0.5) {
            // An edge spanning a full half-turn of longitude has no defined side and is not
            // counted.
            if (deltaLng <= -Math.PI) {
                return false;
            } else {
                // Linear estimate of the edge latitude at the point's longitude offset; e.g.
                // lat1=0, lat2=0.2, deltaLng=0.4, lng13=0.1 gives (0.02+0)/0.4 = 0.05.
                double lat12 = (lat2 * lng13 + lat1 * (deltaLng - lng13)) / deltaLng;
                // The quick tests settle edges lying wholly in one hemisphere against the linear
                // estimate; mixed cases fall through to the exact test.
                if (lat1 >= 0 && lat2 >= 0 && lat3 < lat12) {
                    return false;
                } else if (lat1 <= 0 && lat2 <= 0 && lat3 >= lat12) {
                    return true;
                } else if (lat3 >= Math.PI * 0.5) {
                    return true;
                } else {
                    // The exact test compares tangent of latitude along a great circle, or
                    // Mercator y along a rhumb line.
                    return (geodesic ?
                            Math.tan(lat3) >= tangentLatitudeAt(lat1, lat2, deltaLng, lng13) :
                            GeoMath.mercatorY(lat3) >= interpolateMercatorY(lat1, lat2, deltaLng, lng13));
                }
            }
        } else {
            return false;
        }
    }

    private static boolean withinDistanceOfEdges(LatLng point, List<LatLng> path, boolean closed, boolean geodesic, double tolerance) {
        int vertexCount = path.size();
        if(vertexCount == 0){
            return false;
        }

        // Mean Earth radius in metres.
        double angularTol = tolerance / 6.371009E6;
        // The haversine of that angle is the threshold that both edge models compare against.
        double tolHav = GeoMath.hav(angularTol);

        double pLat = Math.toRadians(point.getLat());
        double pLng = Math.toRadians(point.getLng());
        // When closed, starting at the last vertex adds the closing edge. When open, the first
        // pass is a zero-length edge at vertex 0, which amounts to checking that vertex alone.
        LatLng prev = path.get(closed ? vertexCount - 1 : 0);
        double lat1 = Math.toRadians(prev.getLat());
        double lng1 = Math.toRadians(prev.getLng());

        // Great-circle segments.
        if (geodesic) {
            for (LatLng point2 : path) {
                double lat2 = Math.toRadians(point2.getLat());
                double lng2 = Math.toRadians(point2.getLng());

                if (isPointNearSegment(lat1, lng1, lat2, lng2, pLat, pLng, tolHav)) {
                    return true;
                }
                lat1 = lat2;
                lng1 = lng2;
            }
            return false;
        }

        // Rhumb-line segments, measured in longitude / Mercator y space.
        double minAcceptable = pLat - angularTol;
        double lat1MercY = GeoMath.mercatorY(lat1);
        double pMercY = GeoMath.mercatorY(pLat);
        // The point's relative longitude, also shifted by +/- 360 degrees to cover the antimeridian.
        double[] testLngs = new double[3];

        for (LatLng point2 : path) {
            double lat2 = Math.toRadians(point2.getLat());
            double lat2MercY = GeoMath.mercatorY(lat2);
            double lng2 = Math.toRadians(point2.getLng());

            // Edges whose higher end lies more than the tolerance south of the point are skipped.
            if (Math.max(lat1, lat2) >= minAcceptable && Math.min(lat1, lat2) <= lat2) {
                double lngX = GeoMath.wrapIntoRange(lng2 - lng1, -Math.PI, Math.PI);
                double pLngRel = GeoMath.wrapIntoRange(pLng - lng1, -Math.PI, Math.PI);
                testLngs[0] = pLngRel;
                testLngs[1] = pLngRel + 2.0 * Math.PI;
                testLngs[2] = pLngRel - 2.0 * Math.PI;

                for (int i = 0; i < 3; i++) {
                    double testedPointLng = testLngs[i];
                    double segmentDeltaMercY = lat2MercY - lat1MercY;
                    double lengthSquared = lngX * lngX + segmentDeltaMercY * segmentDeltaMercY;
                    double interpFactor = 0.0;
                    // For a zero-length edge the factor stays 0, so the edge's start point is
                    // measured.
                    if (!(lengthSquared <= 0.0)) {
                        // Projection of the point onto the segment, clamped to its ends.
                        interpFactor = GeoMath.clamp((testedPointLng * lngX + (pMercY - lat1MercY) * segmentDeltaMercY) / lengthSquared, 0.0, 1.0);
                    }
                    // Longitude offset of the closest point on the edge, measured from the edge
                    // start.
                    double closestLng = interpFactor * lngX;

                    // The closest point's latitude comes back from Mercator y through the
                    // gudermannian, and its distance is compared with tolHav.
                    if (GeoMath.distance(pLat, GeoMath.gudermannian(lat1MercY + interpFactor * segmentDeltaMercY), testedPointLng - closestLng) < tolHav) {
                        return true;
                    }
                }
            }
            // Carrying the Mercator y of the end vertex forward means each vertex is projected
            // only once.
            lat1 = lat2;
            lat1MercY = lat2MercY;
            lng1 = lng2;
        }
        return false;
    }

    /**
     * Treats poly as an open polyline, so no closing edge from last to first is tested.
     */
    public static boolean isWithinDistance(LatLng point, List<LatLng> poly, boolean geodesic, double tolerance) {
        return withinDistanceOfEdges(point, poly, false, geodesic, tolerance);
    }

    /**
     * fromToLat and fromToLng are the tested point; the remaining coordinates are the segment's
     * ends, all in radians.
     */
    private static boolean isPointNearSegment(double fromLat, double fromLng, double toLat, double toLng, double fromToLat, double fromToLng, double tolHav) {
        // 1. If either endpoint is within the tolerance of the point, return true.
        double toNorth = GeoMath.distance(fromLat, fromToLat, fromLng - fromToLng);
        if (toNorth <= tolHav) {
            return true;
        }
        double toSouth = GeoMath.distance(toLat, fromToLat, toLng - fromToLng);
        if (toSouth <= tolHav) {
            return true;
        }

        // 2. Cross-track distance of the point from the segment's great circle.
        double west = crossTrackSine(fromLat, fromLng, toLat, toLng, fromToLat, fromToLng);
        double clatT = GeoMath.chordFromFraction(toNorth);
        double tolV = GeoMath.innerTerm(clatT * west);

        // 3. If the cross-track distance exceeds the tolerance, return false.
        if (tolV > tolHav) {
            return false;
        }

        // 4. Check that the point's projection can fall between the two endpoints.
        double max_dst;
        double ghav12 = GeoMath.distance(fromLat, toLat, fromLng - toLng);
        max_dst = (1.0 - ghav12 * 2.0) * tolV + ghav12;
        // The point is rejected when either endpoint lies farther than max_dst, which is derived
        // from the segment length and the cross-track value.
        if (toNorth > max_dst || toSouth > max_dst) {
            return false;
        } else if (ghav12 < 0.74) {
            return true;
        }

        // 5. For long segments, decide from the along-track distances.
        clatT = 1.0 - 2.0 * tolV;
        return GeoMath.interpolate((toNorth - tolV) / clatT, (toSouth - tolV) / clatT) > 0.0;
    }

    /**
     * Mercator y of a rhumb-line edge at the given longitude offset, interpolated linearly.
     */
    private static double interpolateMercatorY(double before, double after, double totalLngDiff, double centerLngDiff) {
        // At offset 0 this gives mercatorY(before), and at offset totalLngDiff it gives
        // mercatorY(after).
        return (GeoMath.mercatorY(before) * (totalLngDiff - centerLngDiff) + GeoMath.mercatorY(after) * centerLngDiff) / totalLngDiff;
    }

    /**
     * Sine of the angle at the start point between the segment and the direction to the point.
     */
    private static double crossTrackSine(double fromLat, double fromLng, double toLat, double toLng, double fromToLat, double fromToLng) {
        double sinFromLat = Math.sin(fromLat);
        double cosToLat = Math.cos(toLat);
        double cosPointLat = Math.cos(fromToLat);
        double pointLngDiff = fromToLng - fromLng;
        double toLngDiff = toLng - fromLng;
        // Builds two planar vectors from the start point, one toward the tested point and one
        // toward the segment end, with latitude terms corrected by haversine.
        double pointX = Math.sin(pointLngDiff) * cosPointLat;
        double toX = Math.sin(toLngDiff) * cosToLat;
        double pointLatSin = Math.sin(fromToLat - fromLat);
        double hFromLat = sinFromLat * 2.0;
        double pointY = pointLatSin + cosPointLat * hFromLat * GeoMath.hav(pointLngDiff);
        double toY = Math.sin(toLat - fromLat) + hFromLat * cosToLat * GeoMath.hav(toLngDiff);
        double lengthsSquared = (pointX * pointX + pointY * pointY) * (toX * toX + toY * toY);
        // The normalised cross product of the two vectors gives the sine; if either vector has
        // zero length, it returns 1.0 instead of dividing by zero.
        return lengthsSquared <= 0.0 ? 1.0 : (pointX * toY - pointY * toX) / Math.sqrt(lengthsSquared);
    }

    /**
     * Tangent of the latitude of a great-circle edge at the given longitude offset.
     */
    private static double tangentLatitudeAt(double fromLat, double toLat, double totalLngDiff, double fromLngDiff) {
        double unitX = totalLngDiff - fromLngDiff;
        double lastSlope = Math.tan(fromLat);
        double segSlope = Math.tan(toLat);
        // At fromLngDiff 0 this reduces to tan(fromLat), since the sine terms cancel; at the full
        // offset it gives tan(toLat).
        return (lastSlope * Math.sin(unitX) + segSlope * Math.sin(fromLngDiff)) / Math.sin(totalLngDiff);
    }
}
