/*
 * Controls the map camera for a screen where the user picks a location. It keeps a selected point
 * and animates the camera onto it at zoom 15.5, offset around a picker view shown over the map. A
 * centering request made before the picker view is laid out is deferred and retried in onResume.
 * After onMapReset or onMapDestroyed, automatic centering on the selected point stops for the rest
 * of the controller's life. The constructor registers the controller on the map view as observer
 * and listener, and dispose unregisters both.
 */
package de.rendavia.mticket.response;

import android.graphics.Point;
import android.location.Location;
import android.view.View;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.LatLngKt;
import com.vallato.map.CameraEvent;
import com.vallato.map.CameraMoveType;
import com.vallato.map.MapView;

import java.util.List;

public final class MapPickerController implements LoadingCallbacks, MapListener, Disposable {

    private final MapView mapView;
    private final View pickerScreenView;
    private LatLng selectedPoint;
    /**
     * Set when centering was requested before the picker view was laid out; it is cleared once the
     * camera actually animates.
     */
    private boolean pendingCenter;
    /**
     * Once true, this flag is never reset here, and it blocks both centerOnSelected and the
     * zoom-out in onPolygonsCleared.
     */
    private boolean userMoved;

    public MapPickerController(MapView mapView, View pickerScreenView) {
        Checks.checkParameterNotNull(mapView, "view");
        Checks.checkParameterNotNull(pickerScreenView, "pickerScreenView");
        this.mapView = mapView;
        this.pickerScreenView = pickerScreenView;
        // Registration happens in the constructor, so dispose must be called to detach the
        // controller from the map view.
        mapView.addObserver(this);
        mapView.addListener(this);
    }

    @Override
    public void onUserLocationChanged(Location location) {
        // Callbacks that need no handling here forward to the Kotlin interface's DefaultImpls
        // bodies.
        MapListener.DefaultImpls.onUserLocationChanged(this, location);
    }

    @Override
    public void onMapLoaded() {
        MapListener.DefaultImpls.onMapLoaded(this);
    }

    @Override
    public void onMarkerSelected(String id) {
        MapListener.DefaultImpls.onMarkerSelected(this, id);
    }

    @Override
    public void onCameraMoved(CameraEvent event) {
        MapListener.DefaultImpls.onCameraMoved(this, event);
    }

    @Override
    public void onMarkersChanged(List<String> ids) {
        MapListener.DefaultImpls.onMarkersChanged(this, ids);
    }

    @Override
    public void setLoading(boolean loading) {
        // Any change of loading state, whether starting or finishing, recentres the camera. The
        // flag's value is ignored.
        if (selectedPoint != null) centerOnSelected(15.5f);
    }

    @Override
    public void dispose() {
        mapView.removeListener(this);
        mapView.removeObserver(this);
    }

    @Override
    public void onMarkerInfoClicked(String id) {
        MapListener.DefaultImpls.onMarkerInfoClicked(this, id);
    }

    @Override
    public void onMarkerDeselected(String id) {
        MapListener.DefaultImpls.onMarkerDeselected(this, id);
    }

    @Override
    public void onMapLongPress(LatLng latLng, Point point) {
        MapListener.DefaultImpls.onMapLongPress(this, latLng, point);
    }

    @Override
    public void onMapIdle() {
        MapListener.DefaultImpls.onMapIdle(this);
    }

    @Override
    public void onMapClick(LatLng latLng, Point point) {
        MapListener.DefaultImpls.onMapClick(this, latLng, point);
    }

    @Override
    public void onPolygonSelected(String id) {
        MapListener.DefaultImpls.onPolygonSelected(this, id);
    }

    @Override
    public void onCameraMoveStarted(CameraMoveType moveType) {
        MapListener.DefaultImpls.onCameraMoveStarted(this, moveType);
    }

    @Override
    public void onPolygonsCleared() {
        // Clearing polygons zooms out fully over 500 ms, unless a point is centred or the user
        // moved the map.
        if (selectedPoint != null || userMoved) return;
        mapView.setZoom(0.0F, 500);
    }

    @Override
    public void dismiss() {
        LoadingCallbacks.LoadingCallbacksDefaults.applyDefaults(this);
    }

    @Override
    public void onMapReset() {
        // Sets userMoved before animating. This stops later centering on the selected point, but
        // the reset's own move to the last known location still runs because it calls
        // animateCenterTo directly.
        userMoved = true;
        Location location = mapView.getLastLocation();
        LatLng current = location != null ? LatLngKt.toLatLng(location) : null;
        if (current != null) animateCenterTo(current, 15.5f);
    }

    @Override
    public void onMapDestroyed() {
        userMoved = true;
    }

    public final void centerOnSelected(float zoom) {
        if (userMoved || selectedPoint == null) return;
        animateCenterTo(selectedPoint, zoom);
    }

    public final void onResume() {
        // A deferred request is retried at zoom 15.5, whatever zoom was originally asked for.
        if (pendingCenter) centerOnSelected(15.5f);
    }

    /** Selects the point the next zoom centres on, as the pick-from-map screen starts there. */
    public final void centerOn(LatLng point) {
        Checks.checkParameterNotNull(point, "point");
        // Only stores the point; the camera does not move until setZoom, setLoading or onResume
        // triggers centering.
        setSelectedPoint(point);
    }

    /** Centres on the selected point at the picker's zoom, 15.5. */
    public final void setZoom() {
        centerOnSelected(15.5f);
    }

    public final void setSelectedPoint(LatLng point) {
        if (!Checks.areEqual(this.selectedPoint, point)) {
            this.selectedPoint = point;
        }
    }

    // Centers the target within the map area left free by the picker view; retried from
    // onResume when the view has not been laid out yet.
    private void animateCenterTo(LatLng target, float zoom) {
        // Before layout, the picker view's position and height are not yet valid, so the move is
        // deferred.
        if (!pickerScreenView.isLaidOut()) {
            pendingCenter = true;
            return;
        }
        pendingCenter = false;
        // The last four animateCamera arguments come from the picker view's position in the
        // window. For example, with all content padding at 0, a map height of 2000, and a picker
        // at top 300 with height 400, they are 0, 300, 0 and 1300.
        int[] location = new int[]{0, 0};
        pickerScreenView.getLocationInWindow(location);
        int pickerTop = location[1];
        int pickerBottom = pickerTop + pickerScreenView.getHeight();
        mapView.animateCamera(
                target,
                500,
                zoom,
                null,
                -mapView.getContentPaddingLeft(),
                pickerTop - mapView.getContentPaddingTop(),
                -mapView.getContentPaddingRight(),
                (mapView.getHeight() - pickerBottom) - mapView.getContentPaddingBottom());
    }
}
