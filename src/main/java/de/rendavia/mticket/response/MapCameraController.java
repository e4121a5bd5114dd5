/*
 * Moves a MapView camera for a screen that shows a route: it frames the route's points, centers on
 * the user's last location when following, zooms out when polygons are cleared and reports the
 * zoom once the map has loaded. Three mutable fields carry state between callbacks: points holds
 * the route, pendingFit records that the route changed since the last fit, and followingLocation
 * blocks route fitting while set. The constructor registers the controller with the map as both
 * observer and listener, and dispose undoes both. Callbacks this class does not handle are passed
 * to the MapListener default implementations.
 */
package de.rendavia.mticket.response;

import android.graphics.Point;
import android.location.Location;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.LatLngKt;
import com.vallato.map.CameraMoveType;
import com.vallato.map.CameraEvent;
import com.vallato.map.MapView;
import com.vallato.map.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MapCameraController implements LoadingCallbacks, MapListener, Disposable {
    private final MapView mapView;
    /**
     * Set by onMapDestroyed, and by onMapReset when followLocation is on; cleared by
     * stopFollowingLocation and by onMapReset otherwise. While true, fitRoute and
     * onPolygonsCleared leave the camera alone.
     */
    private boolean followingLocation;
    /**
     * Set by setPoints when the list changes and cleared by each fitRoute that gets past its early
     * return, so fitRouteIfPending fits a new route once.
     */
    private boolean pendingFit;
    /**
     * Null means no route, and then no route fitting happens.
     */
    private List<LatLng> points;

    /**
     * Fixed at construction; decides in onMapReset whether to follow the user's location or re-fit
     * the route.
     */
    private final boolean followLocation;
    /**
     * May be null, in which case onMapLoaded reports nothing.
     */
    private final Function1<Float, Unit> zoomListener;

    /**
     * Resolved from the map's resources on first use and then kept; the top and bottom paddings
     * below work the same way.
     */
    private final ValueHolder3 paddingHorizontal = LazyFactory.lazy(new Function0<Integer>() {
        @Override
        public final Integer invoke() {
            return MapCameraController.getMapView(MapCameraController.this).getResources()
                    .getDimensionPixelOffset(R.dimen.map_camera_padding_horizontal);
        }
    });
    private final ValueHolder3 paddingTop = LazyFactory.lazy(new Function0<Integer>() {
        @Override
        public final Integer invoke() {
            return MapCameraController.getMapView(MapCameraController.this).getResources()
                    .getDimensionPixelOffset(R.dimen.map_camera_padding_top);
        }
    });
    private final ValueHolder3 paddingBottom = LazyFactory.lazy(new Function0<Integer>() {
        @Override
        public final Integer invoke() {
            return MapCameraController.getMapView(MapCameraController.this).getResources()
                    .getDimensionPixelOffset(R.dimen.map_camera_padding_bottom);
        }
    });

    public MapCameraController(MapView mapView, boolean followLocation, Function1<? super Float, Unit> zoomListener) {
        Intrinsics.checkNotNullParameter(mapView, "view");
        this.zoomListener = (Function1<Float, Unit>) zoomListener;
        this.mapView = mapView;
        this.followLocation = followLocation;
        // Registering here means the map keeps a reference to this controller until dispose is
        // called.
        mapView.addObserver(this);
        mapView.addListener(this);
    }

    /** Without a zoom listener, as Kotlin callers construct it with the default. */
    public MapCameraController(MapView mapView, boolean followLocation) {
        this(mapView, followLocation, null);
    }

    /**
     * Static accessor the lazy padding lambdas use to reach the map view.
     */
    public static final MapView getMapView(MapCameraController mapCameraController) {
        return mapCameraController.mapView;
    }

    private final void moveCamera(LatLng latLng, float f) {
        // No callback and no extra padding.
        mapView.animateCamera(latLng, 500, f, null, 0, 0, 0, 0);
    }

    /**
     * Default-argument bridge: when bit 2 of the mask is set the zoom is replaced by 15.5, so a
     * call with mask 2 and zoom 3 still moves to zoom 15.5; the last argument is ignored.
     */
    static void moveCamera$default(MapCameraController mapCameraController, LatLng latLng, float f, int i, Object obj) {
        mapCameraController.moveCamera(latLng, (i & 2) != 0 ? 15.5F : f);
    }

    /**
     * Bit 1 of the mask swaps the given zoom for 15.5; setLoading and onMapReset pass 0.0 with
     * mask 1, so their single-point fits use zoom 15.5.
     */
    public static void fitRoute$default(MapCameraController mapCameraController, float f, int i, Object obj) {
        if ((i & 1) != 0) {
            f = 15.5F;
        }
        mapCameraController.fitRoute(f);
    }

    /**
     * Same default handling as fitRoute$default, applied before the pending check.
     */
    public static void fitRouteIfPending$default(MapCameraController mapCameraController, float f, int i, Object obj) {
        if ((i & 1) != 0) {
            f = 15.5F;
        }
        mapCameraController.fitRouteIfPending(f);
    }

    /**
     * Each padding getter unboxes the lazily resolved pixel offset.
     */
    private final int getPaddingBottom() {
        return ((Number) paddingBottom.getValue()).intValue();
    }

    private final int getPaddingHorizontal() {
        return ((Number) paddingHorizontal.getValue()).intValue();
    }

    private final int getPaddingTop() {
        return ((Number) paddingTop.getValue()).intValue();
    }

    /**
     * Compares with areEqual, so passing an equal list, or null when already null, does not re-arm
     * pendingFit; any other value replaces the route and marks it for the next fitRouteIfPending.
     */
    public final void setPoints(List<LatLng> points) {
        if (!Intrinsics.areEqual(this.points, points)) {
            this.points = points;
            this.pendingFit = true;
        }
    }

    @Override
    public void onUserLocationChanged(Location location) {
        MapListener.DefaultImpls.onUserLocationChanged(this, location);
    }

    /**
     * The isLoading flag is not read: both the start and the end of loading re-fit the route
     * whenever one is set, at the default zoom 15.5.
     */
    @Override
    public void setLoading(boolean isLoading) {
        if (this.points != null) {
            fitRoute$default(this, 0.0F, 1, null);
        }
    }

    /**
     * Undoes both registrations made in the constructor.
     */
    @Override
    public void dispose() {
        this.mapView.removeListener(this);
        this.mapView.removeObserver(this);
    }

    @Override
    public void onMapIdle() {
        MapListener.DefaultImpls.onMapIdle(this);
    }

    @Override
    public void onMarkerDeselected(String str) {
        MapListener.DefaultImpls.onMarkerDeselected(this, str);
    }

    @Override
    public void onMarkerInfoClicked(String str) {
        MapListener.DefaultImpls.onMarkerInfoClicked(this, str);
    }

    @Override
    public void onMarkerSelected(String str) {
        MapListener.DefaultImpls.onMarkerSelected(this, str);
    }

    @Override
    public void onMarkersChanged(List<String> list) {
        MapListener.DefaultImpls.onMarkersChanged(this, list);
    }

    /**
     * Reports the current zoom to zoomListener; nothing happens when the map has no zoom yet or no
     * listener was given.
     */
    @Override
    public void onMapLoaded() {
        Number zoom = this.mapView.getZoom();
        if (zoom != null) {
            float floatValue = zoom.floatValue();
            Function1<Float, Unit> function1 = this.zoomListener;
            if (function1 != null) {
                function1.invoke(Float.valueOf(floatValue));
            }
        }
    }

    @Override
    public void onMapLongPress(LatLng latLng, Point point) {
        MapListener.DefaultImpls.onMapLongPress(this, latLng, point);
    }

    @Override
    public void onMapClick(LatLng latLng, Point point) {
        MapListener.DefaultImpls.onMapClick(this, latLng, point);
    }

    @Override
    public void onPolygonSelected(String str) {
        MapListener.DefaultImpls.onPolygonSelected(this, str);
    }

    @Override
    public void onCameraMoveStarted(CameraMoveType event) {
        MapListener.DefaultImpls.onCameraMoveStarted(this, event);
    }

    @Override
    public void onCameraMoved(CameraEvent event) {
        MapListener.DefaultImpls.onCameraMoved(this, event);
    }

    /**
     * Clearing the polygons zooms the map out to level 0, using the same 500 value as every camera
     * animation here, unless a route is framed or the location is followed.
     */
    @Override
    public void onPolygonsCleared() {
        if (this.points != null || this.followingLocation) {
            return;
        }
        this.mapView.setZoom(0.0F, 500);
    }

    @Override
    public void dismiss() {
        LoadingCallbacks.LoadingCallbacksDefaults.applyDefaults(this);
    }

    /**
     * Turning following on here makes later fitRoute and onPolygonsCleared calls do nothing until
     * stopFollowingLocation, or a reset without followLocation, clears it.
     */
    @Override
    public void onMapDestroyed() {
        this.followingLocation = true;
    }

    @Override
    public void onMapReset() {
        // With followLocation on, following starts and the camera centers on the last known
        // location at zoom 15.5; when no location, or no LatLng from it, is available, the camera
        // stays put but following stays on.
        if (this.followLocation) {
            this.followingLocation = true;
            Location lastLocation = this.mapView.getLastLocation();
            if (lastLocation != null) {
                LatLng latLng = LatLngKt.toLatLng(lastLocation);
                if (latLng != null) {
                    moveCamera(latLng, 15.5F);
                    return;
                }
                return;
            }
            return;
        }
        // Following is cleared first, which lets the fitRoute call below run instead of returning
        // early.
        this.followingLocation = false;
        if (this.points != null) {
            fitRoute$default(this, 0.0F, 1, null);
        }
    }

    /**
     * Unlike fitRoute, animates regardless of followingLocation and changes no state.
     */
    public final void focusOn(LatLng latLng, float f) {
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        this.mapView.animateCamera(latLng, 500, f, null, 0, 0, 0, 0);
    }

    /**
     * One point is centered at zoom f; two or more are fitted to the view with the horizontal
     * padding on both sides plus the top and bottom paddings, and f is then unused. For an empty
     * list the camera does not move, yet pendingFit is still cleared.
     */
    public final void fitRoute(float f) {
        List<LatLng> list2 = this.points;
        // Returning here leaves pendingFit set, so a later fitRouteIfPending can still fit the
        // route.
        if (list2 == null || this.followingLocation) {
            return;
        }
        if (list2.size() == 1) {
            moveCamera(list2.get(0), f);
        } else if (list2.size() > 1) {
            this.mapView.animateToBounds(list2, 500, getPaddingHorizontal(), getPaddingTop(), getPaddingHorizontal(), getPaddingBottom());
        }
        this.pendingFit = false;
    }

    public final void fitRouteIfPending(float f) {
        if (this.pendingFit) {
            fitRoute(f);
        }
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public final List<LatLng> getPoints() {
        return this.points;
    }

    /**
     * Only clears the flag; it neither moves the camera nor fits the route.
     */
    public final void stopFollowingLocation() {
        this.followingLocation = false;
    }

    /**
     * Default-argument constructor: bit 2 of the mask makes followLocation false and bit 4 drops
     * the zoom listener; the map view is always required.
     */
    public MapCameraController(MapView mapView, boolean z, Function1 function1, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(mapView, (i & 2) != 0 ? false : z, (i & 4) != 0 ? null : function1);
    }
}
