/*
 * Callback interface for map events, covering camera motion, taps, markers, polygons, user
 * location and map lifecycle. Every method has a default body that forwards to a static helper in
 * MapListenerDefaults, and each helper only checks its arguments for null and does nothing else.
 * Implementers therefore override only the events they need, while a null argument reaching any
 * default throws instead of being ignored. DefaultImpls and Defaults are empty subclasses of
 * MapListenerDefaults, so the same static helpers can be reached under those names as well.
 */
package de.rendavia.mticket.response;

import android.graphics.Point;
import android.location.Location;

import com.vallato.core.model.LatLng;
import com.vallato.map.CameraEvent;
import com.vallato.map.CameraMoveType;

import java.util.List;

public interface MapListener {
    /**
     * The default rejects a null move reason; an override that does not call through skips that
     * check.
     */
    default void onCameraMoveStarted(CameraMoveType cameraMoveType) {
        MapListenerDefaults.onCameraMoveStarted(this, cameraMoveType);
    }

    default void onCameraMoved(CameraEvent cameraEvent) {
        MapListenerDefaults.onCameraMoved(this, cameraEvent);
    }

    default void onMapIdle() {
        MapListenerDefaults.onMapIdle(this);
    }

    /**
     * Receives the geographic point and the screen pixel position of the same tap, and the default
     * requires both to be non-null.
     */
    default void onMapClick(LatLng latLng, Point point) {
        MapListenerDefaults.onMapClick(this, latLng, point);
    }

    default void onMapLongPress(LatLng latLng, Point point) {
        MapListenerDefaults.onMapLongPress(this, latLng, point);
    }

    default void onMapLoaded() {
        MapListenerDefaults.onMapLoaded(this);
    }

    /**
     * Marker callbacks identify markers by string id; the default throws on a null id.
     */
    default void onMarkerSelected(String markerId) {
        MapListenerDefaults.onMarkerSelected(this, markerId);
    }

    default void onMarkerDeselected(String markerId) {
        MapListenerDefaults.onMarkerDeselected(this, markerId);
    }

    default void onMarkerInfoClicked(String markerId) {
        MapListenerDefaults.onMarkerInfoClicked(this, markerId);
    }

    /**
     * The default checks only the list reference, not its elements, so a list containing null ids
     * passes.
     */
    default void onMarkersChanged(List<String> markersIds) {
        MapListenerDefaults.onMarkersChanged(this, markersIds);
    }

    default void onPolygonSelected(String polygonId) {
        MapListenerDefaults.onPolygonSelected(this, polygonId);
    }

    default void onPolygonsCleared() {
        MapListenerDefaults.onPolygonsCleared(this);
    }

    /**
     * The default requires a non-null Location; an override may choose to accept null.
     */
    default void onUserLocationChanged(Location location) {
        MapListenerDefaults.onUserLocationChanged(this, location);
    }

    /**
     * Reset and destroy carry no data; their defaults check only the listener itself.
     */
    default void onMapReset() {
        MapListenerDefaults.onMapReset(this);
    }

    default void onMapDestroyed() {
        MapListenerDefaults.onMapDestroyed(this);
    }

    /**
     * Static bodies behind the default methods; the MapListener parameter is the listener being
     * called, checked for null and otherwise unused.
     */
    public class MapListenerDefaults {
        public static void onCameraMoveStarted(MapListener $this, CameraMoveType reason) {
            Intrinsics.checkNotNullParameter($this, "this");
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
            Intrinsics.checkNotNullParameter(location, "location");
        }

        public static void onMapReset(MapListener $this) {
            Intrinsics.checkNotNullParameter($this, "this");
        }

        public static void onMapDestroyed(MapListener $this) {
            Intrinsics.checkNotNullParameter($this, "this");
        }
    }

    /** The same defaults under the names that implementers call them by. */
    final class DefaultImpls extends MapListenerDefaults {
    }

    /**
     * A second empty alias of MapListenerDefaults, adding no members.
     */
    final class Defaults extends MapListenerDefaults {
    }
}
