/*
 * Map listener that drives a centre reticle: when the camera starts moving, it lifts the reticle
 * and clears annotations. When the map settles or loads, it lowers the reticle and places an
 * annotation at the visible centre. It shares three BooleanRef flags with MapReticleController and
 * ReticleHandle: reticleShown, layoutReady and moving. Those objects reset and read the same
 * flags. Events it does not use are passed to MapListener's default implementations.
 */
package de.rendavia.mticket.response;

import android.graphics.Point;
import android.location.Location;
import android.view.View;

import com.vallato.core.model.LatLng;
import com.vallato.map.CameraEvent;
import com.vallato.map.CameraMoveType;
import com.vallato.map.MapView;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class MapEventListener implements MapListener {
    /**
     * True while the reticle is lifted; it keeps showOnIdle and hideForMotion from acting twice in
     * a row.
     */
    final BooleanRef reticleShown;
    final BooleanRef layoutReady;
    final View reticleView;
    final MapView mapView;
    final View screenView;
    final MapReticleController controller;
    final Function2<LatLng, Float, Unit> callback;
    /**
     * Written by FlagSetter from the camera listener; while true, camera-move starts do not lift
     * the reticle.
     */
    final BooleanRef moving;
    /**
     * Set on every camera-move start and cleared only by onMapLoaded; onMapIdle returns early
     * while it is set.
     */
    private boolean userGesturing;

    MapEventListener(BooleanRef reticleShown, BooleanRef layoutReady, View reticleView, MapView mapView, View screenView, MapReticleController controller, Function2<? super LatLng, ? super Float, Unit> function2, BooleanRef moving) {
        this.reticleShown = reticleShown;
        this.layoutReady = layoutReady;
        this.reticleView = reticleView;
        this.mapView = mapView;
        this.screenView = screenView;
        this.controller = controller;
        this.callback = (Function2<LatLng, Float, Unit>) function2;
        this.moving = moving;
    }

    /**
     * Lifts the reticle at most once per motion; the animation runs only once layout has finished,
     * but annotations are cleared and the flag is set either way.
     */
    private final void showOnIdle() {
        if (this.reticleShown.element) {
            return;
        }
        if (this.layoutReady.element) {
            MapReticleController.access$setReticleVisible(this.reticleView, this.mapView, this.screenView, true);
        }
        MapReticleController.access$clearAnnotations(this.controller);
        this.reticleShown.element = true;
    }

    @Override
    public void onUserLocationChanged(Location location) {
        MapListener.MapListenerDefaults.onUserLocationChanged(this, location);
    }

    @Override
    public void onMapIdle() {
        // Only acts when no camera move has been seen since the last map load.
        if (this.userGesturing) {
            return;
        }
        hideForMotion();
    }

    @Override
    public void onMarkerSelected(String str) {
        MapListener.MapListenerDefaults.onMarkerSelected(this, str);
    }

    @Override
    public void onCameraMoveStarted(CameraMoveType reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        // The flag is set before the moving check, so even moves ignored for the reticle still
        // block onMapIdle.
        this.userGesturing = true;
        if (this.moving.element) {
            return;
        }
        showOnIdle();
    }

    @Override
    public void onMarkersChanged(List<String> list) {
        MapListener.MapListenerDefaults.onMarkersChanged(this, list);
    }

    @Override
    public void onPolygonSelected(String str) {
        MapListener.MapListenerDefaults.onPolygonSelected(this, str);
    }

    @Override
    public void onMarkerDeselected(String str) {
        MapListener.MapListenerDefaults.onMarkerDeselected(this, str);
    }

    @Override
    public void onMapClick(LatLng latLng, Point point) {
        MapListener.MapListenerDefaults.onMapClick(this, latLng, point);
    }

    @Override
    public void onMapLoaded() {
        // Clearing the flag here is what lets later onMapIdle calls lower the reticle again.
        this.userGesturing = false;
        hideForMotion();
    }

    @Override
    public void onMapLongPress(LatLng latLng, Point point) {
        MapListener.MapListenerDefaults.onMapLongPress(this, latLng, point);
    }

    @Override
    public void onMarkerInfoClicked(String str) {
        MapListener.MapListenerDefaults.onMarkerInfoClicked(this, str);
    }

    @Override
    public void onCameraMoved(CameraEvent reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        // Keeps the reticle view centred on the map's visible centre on every camera step.
        MapReticleController.access$syncReticle(this.mapView, this.screenView, this.reticleView);
    }

    @Override
    public void onPolygonsCleared() {
        MapListener.MapListenerDefaults.onPolygonsCleared(this);
    }

    @Override
    public void onMapDestroyed() {
        MapListener.MapListenerDefaults.onMapDestroyed(this);
    }

    @Override
    public void onMapReset() {
        showOnIdle();
    }

    /**
     * Does nothing unless the reticle is lifted; otherwise it lowers it and reports the new centre
     * and zoom through the callback.
     */
    private final void hideForMotion() {
        if (this.reticleShown.element) {
            this.reticleShown.element = false;
            MapReticleController.access$setReticleVisible(this.reticleView, this.mapView, this.screenView, false);
            MapReticleController.access$updateAnnotationAtCenter(this.mapView, this.controller, this.callback);
        }
    }
}
