/*
 * Computes the bounding box of a list of coordinates. It collects all latitudes and all
 * longitudes, takes the maximum and minimum of each, and builds bounds from the two extreme
 * corners.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.TuplesKt;

public final class LatLngBoundsKt2 {
    public static final LatLngBounds boundsOf(List<LatLng> $this$boundsOf) {
        Intrinsics.checkNotNullParameter($this$boundsOf, "<this>");
        // Fewer than two points give no bounds, so empty and single-point lists return null.
        if ($this$boundsOf.size() < 2) {
            return null;
        } else {
            Collection<Double> lats = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$boundsOf, 10));
            Iterator<LatLng> latIterator = $this$boundsOf.iterator();
            while (latIterator.hasNext()) {
                lats.add(latIterator.next().getLat());
            }
            // The pair holds the maximum first and the minimum second. maxOrNull and minOrNull
            // return null only for an empty collection.
            Pair latRange = TuplesKt.to(CollectionsKt.maxOrNull(lats), CollectionsKt.minOrNull(lats));
            Double finalLatR = (Double)latRange.component1();
            Double minLat = (Double)latRange.component2();
            Collection<Double> lngs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$boundsOf, 10));
            Iterator<LatLng> lngIterator = $this$boundsOf.iterator();
            while (lngIterator.hasNext()) {
                lngs.add(lngIterator.next().getLng());
            }
            Pair lngRange = TuplesKt.to(CollectionsKt.maxOrNull(lngs), CollectionsKt.minOrNull(lngs));
            Double lngR = (Double)lngRange.component1();
            Double minLng = (Double)lngRange.component2();
            // The first corner is (max lat, max lng) and the second is (min lat, min lng); for
            // example, points (1,5) and (3,2) give (3,5) and (1,2).
            return finalLatR == null || minLat == null || lngR == null || minLng == null ? null : new LatLngBounds(new LatLng(finalLatR, lngR), new LatLng(minLat, minLng));
        }
    }
}
