/*
 * Builds a curved path between the two endpoints of an ArcSegment as 65 points on a circular arc.
 * The endpoints are ordered by heading, a circle through both is derived from the chord length and
 * the sine of its heading, and points are then stepped evenly in bearing around that circle's
 * centre.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ArcPathUtils {
    public static final List getArcPoints(ArcSegment routeSegment) {
        return buildArcPoints(routeSegment);
    }

    private static final List<LatLng> buildArcPoints(ArcSegment routeSegment) {
        // When the start-to-end heading is negative the endpoints are swapped, so the arc is
        // always traced from the endpoint whose heading to the other is not negative.
        boolean swapped = GeoDistance.headingBetween(routeSegment.getStart(), routeSegment.getEnd()) < 0.0d;
        LatLng from = swapped ? routeSegment.getEnd() : routeSegment.getStart();
        LatLng to = swapped ? routeSegment.getStart() : routeSegment.getEnd();
        double sine = Math.abs(Math.sin((GeoDistance.headingBetween(from, to) * 3.141592653589793d) / 180.0d) * 1.0d);
        double distance = GeoDistance.distanceBetween(from, to);
        double bearing = GeoDistance.headingBetween(from, to);
        LatLng midpoint = GeoDistance.offsetPosition(from, distance * 0.5d, bearing);
        double sineSquared = sine * sine;
        double twiceSine = 2 * sine;
        // Radius and centre offset satisfy offset² + (d/2)² = radius², so the circle passes
        // through both endpoints; e.g. at heading 90° sine is 1, giving radius d/2 and offset 0, a
        // half circle centred on the midpoint.
        double radius = (1.0d + sineSquared) * distance * 0.5d / twiceSine;
        // The circle's centre lies perpendicular to the chord, seen from its midpoint
        LatLng center = GeoDistance.offsetPosition(midpoint, (1.0d - sineSquared) * distance * 0.5d / twiceSine, bearing + 90.0d);
        double startBearing = GeoDistance.headingBetween(center, from);
        double step = (GeoDistance.headingBetween(center, to) - startBearing) / 64;
        // IntRange is inclusive, so indices 0..64 give 65 points running from the start bearing to
        // the centre's bearing toward the far endpoint.
        Iterable<Integer> indices = new IntRange(0, 64);
        ArrayList<LatLng> points = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(indices, 10));
        Iterator<Integer> iterator = indices.iterator();
        while (iterator.hasNext()) {
            points.add(GeoDistance.offsetPosition(center, radius, ((IntIterator) iterator).nextInt() * step + startBearing));
        }
        return points;
    }
}
