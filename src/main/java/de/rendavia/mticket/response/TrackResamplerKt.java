/*
 * Turns a polyline of LatLng points into TrackPosition values, each a point with a heading in
 * degrees, and returns exactly one position per input point. Distances are straight-line values in
 * raw degree units with no earth model. Headings come from atan2 with the longitude difference
 * scaled by the cosine of latitude. resampleTrack sums distances along the track and gives the
 * points near the start the heading toward the first point past the threshold. Each later point
 * gets the heading from an anchor about one threshold behind it. interpolate blends two positions
 * linearly.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;

public final class TrackResamplerKt {
    /**
     * Compared against cumulative distance along the track, in the same degree units as the
     * coordinates.
     */
    private static final double distanceThreshold = 5.0E-5d;

    private static final double bearing(LatLng latLng, LatLng latLng2) {
        // Degrees are turned into radians only for the cosine, and the result is turned back into
        // degrees. The heading is measured from north toward east: from (0,0) to (0,1) gives
        // atan2(1,0) = 90, due north gives 0, due south 180 and due west -90.
        return Math.atan2(Math.cos(latLng.getLat() * 0.017453292519943295d) * (latLng2.getLng() - latLng.getLng()), latLng2.getLat() - latLng.getLat()) * 57.29577951308232d;
    }

    private static final double distance(LatLng latLng, LatLng latLng2) {
        // Euclidean distance on raw degree differences; from (0,0) to (3e-5,4e-5) it is 5e-5,
        // exactly the threshold.
        return Math.sqrt(((latLng2.getLng() - latLng.getLng()) * (latLng2.getLng() - latLng.getLng())) + ((latLng2.getLat() - latLng.getLat()) * (latLng2.getLat() - latLng.getLat())));
    }

    private static final TrackPosition interpolatePoint(TrackPosition from, TrackPosition to, double d) {
        // d is the fraction of the way: 0 gives from's location and 1 gives to's. The angle is
        // always to's angle and is not blended.
        return new TrackPosition(new LatLng(from.getLocation().getLat() + ((to.getLocation().getLat() - from.getLocation().getLat()) * d), from.getLocation().getLng() + ((to.getLocation().getLng() - from.getLocation().getLng()) * d)), to.getAngle());
    }

    public static final TrackPosition interpolate(TrackPosition from, TrackPosition to, double d) {
        return interpolatePoint(from, to, d);
    }

    public static final List<TrackPosition> resampleTrack(List<LatLng> trackShape) {
        Checks.checkNotNullParameter(trackShape, "trackShape");
        // With zero or one point there is no direction, so each position gets heading 0.
        if (trackShape.size() < 2) {
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(trackShape, 10));
            for (LatLng latLng : trackShape) {
                arrayList.add(new TrackPosition(latLng, 0.0d));
            }
            return arrayList;
        }
        // Each point paired with its cumulative distance along the track
        ArrayList arrayList2 = new ArrayList();
        int size = trackShape.size() - 1;
        double d2 = 0.0d;
        if (size >= 0) {
            double d3 = 0.0d;
            int i2 = 0;
            while (true) {
                int i3 = i2 + 1;
                // The first point has cumulative distance 0, and each later point adds its segment
                // length; segments of 2e-5, 2e-5 and 3e-5 give 0, 2e-5, 4e-5 and 7e-5.
                if (i2 == 0) {
                    arrayList2.add(new Pair(trackShape.get(i2), Double.valueOf(d2)));
                } else {
                    d3 += distance(trackShape.get(i2 - 1), trackShape.get(i2));
                    arrayList2.add(new Pair(trackShape.get(i2), Double.valueOf(d3)));
                }
                if (i3 > size) {
                    break;
                }
                i2 = i3;
            }
        }
        // Leading points that are still within the threshold of the start
        ArrayList arrayList3 = new ArrayList();
        for (Object obj : arrayList2) {
            // Stops at the first point whose cumulative distance reaches the threshold; with the
            // sums above, the prefix is the first three points.
            if (!(((Number) ((Pair) obj).getSecond()).doubleValue() < distanceThreshold)) {
                break;
            }
            arrayList3.add(obj);
        }
        ArrayList arrayList4 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList3, 10));
        Iterator it = arrayList3.iterator();
        while (it.hasNext()) {
            arrayList4.add((LatLng) ((Pair) it.next()).getFirst());
        }
        // When every point is within the threshold, all of them share the heading from the first
        // point to the last.
        if (arrayList4.size() == trackShape.size()) {
            double bearing = bearing(CollectionUtils.first(trackShape), CollectionUtils.last(trackShape));
            ArrayList arrayList5 = new ArrayList(CollectionUtils.collectionSizeOrDefault(trackShape, 10));
            for (LatLng latLng2 : trackShape) {
                arrayList5.add(new TrackPosition(latLng2, bearing));
            }
            return arrayList5;
        }
        // Otherwise the prefix points all get the heading from the start to the first point past
        // the threshold, which is index 3 in the example.
        double bearing2 = bearing(CollectionUtils.first(trackShape), trackShape.get(arrayList4.size()));
        ArrayList arrayList6 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList4, 10));
        Iterator it2 = arrayList4.iterator();
        while (it2.hasNext()) {
            arrayList6.add(new TrackPosition((LatLng) it2.next(), bearing2));
        }
        List result = CollectionUtils.toMutableList(arrayList6);
        int i4 = 0;
        if (arrayList4.size() < trackShape.size()) {
            int size2 = arrayList4.size();
            int size3 = trackShape.size();
            int i5 = size2;
            while (true) {
                int i7 = i5 + 1;
                Pair pair = (Pair) arrayList2.get(i5);
                LatLng point2 = (LatLng) pair.component1();
                double doubleValue = ((Number) pair.component2()).doubleValue();
                // Advance the anchor point until it lies within the threshold behind the current point
                while (i4 < i5 - 1) {
                    int i8 = i4 + 1;
                    // With sums 0, 2e-5, 4e-5 and 7e-5 at i5 = 3: index 1 is 5e-5 behind, not
                    // under the threshold, so the anchor moves to 1; index 2 is 3e-5 behind, so
                    // the loop stops. The anchor only moves forward and never passes i5-1.
                    if (doubleValue - ((Number) ((Pair) arrayList2.get(i8)).getSecond()).doubleValue() < distanceThreshold) {
                        break;
                    }
                    i4 = i8;
                }
                // The heading runs from the anchor, not from the previous point, so it spans at
                // least about one threshold of track whenever an earlier point allows.
                result.add(new TrackPosition(point2, bearing(trackShape.get(i4), trackShape.get(i5))));
                if (i7 >= size3) {
                    break;
                }
                i5 = i7;
            }
        }
        return result;
    }
}
