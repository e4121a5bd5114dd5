/*
 * Turns a MapView's visible center and zoom into a MapCameraState, or null when either is
 * unavailable.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;
import com.vallato.map.MapView;
import com.vallato.map.model.MapCameraState;

public final class MapCameraStateKt {
    public static final MapCameraState toCameraState(MapView mapView) {
        Intrinsics.checkNotNullParameter(mapView, "<this>");
        LatLng visibleCenter = mapView.getVisibleCenter();
        if (visibleCenter == null) {
            return null;
        }
        // Zoom is boxed, and a null zoom yields null even when a center exists.
        Float zoom = mapView.getZoom();
        if (zoom == null) {
            return null;
        }
        return new MapCameraState(visibleCenter, zoom.floatValue());
    }
}
