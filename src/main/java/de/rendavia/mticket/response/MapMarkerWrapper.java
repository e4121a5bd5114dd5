/*
 * Adapts a Google Maps Marker to the MarkerHolder interface. Several calls pass straight to the
 * wrapped marker. Positions are converted between the app's LatLng and the Maps LatLng through
 * LatLngMapper.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;
import com.vallato.map.MapFeature;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;

public final class MapMarkerWrapper implements MarkerHolder<Marker> {
    private final Marker marker;
    private final String markerId;
    private final MapFeature.Type markerType;

    public MapMarkerWrapper(Marker marker2) {
        Intrinsics.checkNotNullParameter(marker2, "marker");
        this.marker = marker2;
        // The id is read once here, and getId keeps returning it even after remove.
        String id = marker2.getId();
        Intrinsics.checkNotNullExpressionValue(id, "marker.id");
        this.markerId = id;
        // The type is always MARKER for this wrapper.
        this.markerType = MapFeature.Type.MARKER;
    }

    @Override
    public void remove() {
        this.marker.remove();
    }

    @Override
    public void setIcon(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "icon");
        // Only a BitmapDescriptor is accepted; any other non-null object throws
        // IllegalArgumentException and leaves the marker's icon unchanged.
        if (obj instanceof BitmapDescriptor) {
            this.marker.setIcon((BitmapDescriptor) obj);
            return;
        }
        throw new IllegalArgumentException("Icon must be a BitmapDescriptor instance");
    }

    @Override
    public LatLng getPosition() {
        com.google.android.gms.maps.model.LatLng position = this.marker.getPosition();
        Intrinsics.checkNotNullExpressionValue(position, "marker.position");
        // The Maps position is checked non-null before it is converted to the app's own LatLng.
        return LatLngMapper.toTrafiLatLng(position);
    }

    @Override
    public void setPosition(LatLng latLng) {
        Intrinsics.checkNotNullParameter(latLng, "value");
        // This is the reverse conversion; a null value fails the parameter check before the marker
        // is touched.
        this.marker.setPosition(LatLngMapper.toGoogleLatLng(latLng));
    }

    @Override
    public String getId() {
        return this.markerId;
    }

    @Override
    public MapFeature.Type getType() {
        return this.markerType;
    }

    @Override
    public Marker get() {
        return this.marker;
    }

    @Override
    public void setAnchor(float f, float f2) {
        this.marker.setAnchor(f, f2);
    }

    @Override
    public void showInfoWindow() {
        this.marker.showInfoWindow();
    }

    @Override
    public void setRotation(float f) {
        this.marker.setRotation(f);
    }

    @Override
    public void setAlpha(float f) {
        this.marker.setAlpha(f);
    }

    @Override
    public void setZIndex(float f) {
        this.marker.setZIndex(f);
    }
}
