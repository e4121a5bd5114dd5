/*
 * Converts the app's map models into Google Maps option builders for markers, filled polygons and
 * polylines. Each public method delegates to a private builder that copies the model's values and
 * converts every coordinate with LatLngConverters.toGoogleLatLng. Polygons get a fixed stroke
 * width and a translucent fill derived from the item color. Polylines get a dot pattern and line
 * caps chosen from their Background style.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MapOptionsMapper {
    public static final MarkerOptions toGoogleCircle(MarkerModel markerModel) {
        return buildCircleOptions(markerModel);
    }

    public static final MapPolylineOptions toGoogleArea(PolygonMapItem polygonMapItem) {
        return buildPolygonOptions(polygonMapItem);
    }

    public static final PolylineOptions toGoogleLine(PolylineMapItem polylineMapItem) {
        return buildPolylineOptions(polylineMapItem);
    }

    private static final MarkerOptions buildCircleOptions(MarkerModel markerModel) {
        // Copies the anchor, flat flag, info-window anchor, converted position, z-index, rotation,
        // alpha and icon from the model; the icon is cast to BitmapDescriptor, so any other icon
        // type throws ClassCastException.
        return new MarkerOptions().i(markerModel.getAnchorU(), markerModel.getAnchorV()).j(markerModel.isFlat()).P(markerModel.getInfoWindowAnchorU(), markerModel.getInfoWindowAnchorV()).T(LatLngConverters.toGoogleLatLng(markerModel.getPosition())).Y(markerModel.getZIndex()).U(markerModel.getRotation()).e(markerModel.getAlpha()).O((BitmapDescriptor) markerModel.getIcon());
    }

    private static final MapPolylineOptions buildPolygonOptions(PolygonMapItem polygonMapItem) {
        // The stroke width is fixed at 8 whatever the item says, and the fill reuses the item
        // color passed through withAlpha with 0.2f.
        MapPolylineOptions options = new MapPolylineOptions().setWidth(8.0f).setColor(polygonMapItem.getColor()).setFillColor(ColorUtils2.withAlpha(polygonMapItem.getColor(), 0.2f)).setClickable(polygonMapItem.isClickable()).setZIndex(polygonMapItem.getZIndex());
        Iterable points = polygonMapItem.getLatLngs();
        // The size value only sets the ArrayList's initial capacity; the list still grows as
        // points are added.
        Collection<LatLng> outline = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(points, 10));
        for (com.vallato.core.model.LatLng latLng : (Iterable<com.vallato.core.model.LatLng>) points) {
            outline.add(LatLngConverters.toGoogleLatLng(latLng));
        }
        MapPolylineOptions mapPolylineOptionsAddPoints = options.addPoints(outline);
        // Each hole is converted separately and added in the order the item lists them, so an item
        // with no holes yields a plain outline.
        Iterator<List<com.vallato.core.model.LatLng>> it = polygonMapItem.getHoles().iterator();
        while (it.hasNext()) {
            Iterable holePoints = (List<com.vallato.core.model.LatLng>) it.next();
            Collection<LatLng> hole = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(holePoints, 10));
            for (com.vallato.core.model.LatLng latLng : (Iterable<com.vallato.core.model.LatLng>) holePoints) {
                hole.add(LatLngConverters.toGoogleLatLng(latLng));
            }
            mapPolylineOptionsAddPoints.addHole(hole);
        }
        Intrinsics.e(mapPolylineOptionsAddPoints, "opts");
        return mapPolylineOptionsAddPoints;
    }

    private static final PolylineOptions buildPolylineOptions(PolylineMapItem polylineMapItem) {
        Cap cap;
        Background style = polylineMapItem.getStyle();
        List pattern = null;
        // Transparent lines get a pattern of a gap as wide as the line followed by a dot; Solid
        // lines keep a null pattern, and any other style throws.
        if (style instanceof Background.Transparent) {
            pattern = CollectionUtils.listOfArray(new PatternItem[]{new GapItem(polylineMapItem.getWidth()), new Dot()});
        } else if (!(style instanceof Background.Solid)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        if (polylineMapItem.getStyle() instanceof Background.Solid) {
            if (((Background.Solid) polylineMapItem.getStyle()).getAddCaps()) {
                // Round caps are drawn as a filled circle of the line's color
                Bitmap bitmapCreateBitmap = Bitmap.createBitmap(polylineMapItem.getWidth() * 2, polylineMapItem.getWidth() * 2, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmapCreateBitmap);
                Paint paint = new Paint();
                paint.setColor(polylineMapItem.getColor());
                Float fValueOf = Float.valueOf(polylineMapItem.getWidth());
                canvas.drawCircle(fValueOf.floatValue(), fValueOf.floatValue(), fValueOf.floatValue(), paint);
                cap = new BitmapCap(BitmapDescriptorHolder.fromBitmap(bitmapCreateBitmap));
            } else {
                cap = new ButtCap();
            }
        } else if (polylineMapItem.getStyle() instanceof Background.Transparent) {
            // Transparent lines get butt caps.
            cap = new ButtCap();
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        PolylineOptions polylineOptions = new PolylineOptions().R(polylineMapItem.getWidth()).i(polylineMapItem.getColor()).S(polylineMapItem.getZIndex()).P(pattern).Q(cap).j(cap);
        Iterable latLngs = polylineMapItem.getLatLngs();
        Collection<LatLng> points = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(latLngs, 10));
        for (com.vallato.core.model.LatLng latLng : (Iterable<com.vallato.core.model.LatLng>) latLngs) {
            points.add(LatLngConverters.toGoogleLatLng(latLng));
        }
        // Points are converted in order and added after all style settings are applied.
        PolylineOptions polylineOptionsAddPoints = polylineOptions.e(points);
        Intrinsics.e(polylineOptionsAddPoints, "PolylineOptions()\n      …gs.map { it.toGoogle() })");
        return polylineOptionsAddPoints;
    }
}
