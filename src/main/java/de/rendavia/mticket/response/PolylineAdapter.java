/*
 * Wraps a Google Maps Polyline as a map feature of type POLYLINE and exposes its id, the raw
 * polyline, and setters for color and points. The id is read once in the constructor. Points given
 * in the app's own LatLng model are converted one by one with LatLngMapper, in order, before they
 * are handed to the polyline.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;

import com.vallato.core.model.LatLng;
import com.vallato.map.MapFeature;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PolylineAdapter implements MarkerContext<Polyline> {
    private final Polyline polyline;

    private final String id;
    private final MapFeature.Type type;

    public PolylineAdapter(Polyline polyline) {
        Intrinsics.checkNotNullParameter(polyline, "polyline");
        this.polyline = polyline;

        String id = polyline.getId();
        // Fails at construction if the polyline reports a null id, so getId never returns null.
        Intrinsics.checkNotNullExpressionValue(id, "polyline.id");
        this.id = id;
        this.type = MapFeature.Type.POLYLINE;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public MapFeature.Type getType() {
        return this.type;
    }

    @Override
    public void setPoints(List<LatLng> points) {
        Intrinsics.checkNotNullParameter(points, "points");
        Polyline polyline = this.polyline;

        ArrayList<com.google.android.gms.maps.model.LatLng> googlePoints =
                new ArrayList<>(CollectionUtils.collectionSizeOrDefault(points, 10));
        Iterator<LatLng> iterator = points.iterator();

        while (iterator.hasNext()) {
            googlePoints.add(LatLngMapper.toGoogleLatLng(iterator.next()));
        }

        // Replaces all of the polyline's points at once; an empty input list leaves it with no
        // points.
        polyline.setPoints(googlePoints);
    }

    @Override
    public Polyline get() {
        return this.polyline;
    }

    @Override
    public void setColor(@ColorInt int value) {
        this.polyline.setColor(value);
    }
}
