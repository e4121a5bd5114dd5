package de.rendavia.mticket.response;

import android.graphics.Point;
import android.location.Location;

import com.vallato.core.model.LatLng;
import com.vallato.map.CameraEvent;
import com.vallato.map.CameraMoveType;

import java.util.List;

/**
 * Callbacks for map camera, click, marker, polygon and lifecycle events.
 */
public interface MapListener {
    void onCameraMoveStarted(CameraMoveType cameraMoveType);

    void onCameraMoved(CameraEvent cameraEvent);

    void onMapIdle();

    void onMapClick(LatLng latLng, Point point);

    void onMapLongPress(LatLng latLng, Point point);

    void onMapLoaded();

    void onMarkerSelected(String markerId);

    void onMarkerDeselected(String markerId);

    void onMarkerInfoClicked(String markerId);

    void onMarkersChanged(List<String> markersIds);

    void onPolygonSelected(String polygonId);

    void onPolygonsCleared();

    void onUserLocationChanged(Location location);

    void onMapReset();

    void onMapDestroyed();

    /**
     * Default, do-nothing bodies for every callback; they only reject null arguments.
     */
    public final class MapListenerDefaults {
        public static void onCameraMoveStarted(MapListener $this, CameraMoveType reason) {
            Intrinsics.checkNotNullParameter($this, "this");
            // Throws if reason is null even though the body does nothing else.
            Intrinsics.checkNotNullParameter(reason, "reason");
        }

        public static void onCameraMoved(MapListener $this, CameraEvent reason) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(reason, "reason");
        }

        public static void onMapIdle(MapListener $this) {
            Intrinsics.checkNotNullParameter($this, "this");
        }

        public static void onMapClick(MapListener $this, LatLng latLng, Point screenLocation) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(latLng, "latLng");
            // Both the map position and the screen point must be non-null.
            Intrinsics.checkNotNullParameter(screenLocation, "screenLocation");
        }

        public static void onMapLongPress(MapListener $this, LatLng latLng, Point screenLocation) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(latLng, "latLng");
            Intrinsics.checkNotNullParameter(screenLocation, "screenLocation");
        }

        public static void onMapLoaded(MapListener $this) {
            Intrinsics.checkNotNullParameter($this, "this");
        }

        public static void onMarkerSelected(MapListener $this, String markerId) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(markerId, "markerId");
        }

        public static void onMarkerDeselected(MapListener $this, String markerId) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(markerId, "markerId");
        }

        public static void onMarkerInfoClicked(MapListener $this, String markerId) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(markerId, "markerId");
        }

        public static void onMarkersChanged(MapListener $this, List<String> markersIds) {
            Intrinsics.checkNotNullParameter($this, "this");
            // The marker id list must be non-null; it may be empty.
            Intrinsics.checkNotNullParameter(markersIds, "markersIds");
        }

        public static void onPolygonSelected(MapListener $this, String polygonId) {
            Intrinsics.checkNotNullParameter($this, "this");
            Intrinsics.checkNotNullParameter(polygonId, "polygonId");
        }

        public static void onPolygonsCleared(MapListener $this) {
            Intrinsics.checkNotNullParameter($this, "this");
        }

        public static void onUserLocationChanged(MapListener $this, Location location) {
            Intrinsics.checkNotNullParameter($this, "this");
            // Throws on a null location, so callers must not report a lost fix as null.
            Intrinsics.checkNotNullParameter(location, "location");
        }

        public static void onMapReset(MapListener $this) {
            Intrinsics.checkNotNullParameter($this, "this");
        }

        public static void onMapDestroyed(MapListener $this) {
            Intrinsics.checkNotNullParameter($this, "this");
        }
    }
}
