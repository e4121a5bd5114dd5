/*
 * Drives a map view's camera for a set of cities, choosing between the user's location and the
 * cities' geometry. On construction it computes bounds for each city, a center when exactly one
 * city exists, and the optional selected city's center, then registers itself as a map listener;
 * dispose removes it. Public moves ask CityMapTargets for a target and then either animate or jump
 * to a point, or fit bounds. The flags hadLocation and userInteracted decide whether the first
 * location fix triggers a reset to the initial camera.
 */
package de.rendavia.mticket.response;

import android.graphics.Point;
import android.location.Location;

import com.vallato.core.model.City;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.LatLngBounds;
import com.vallato.core.model.LatLngKt;
import com.vallato.core.model.RegionCoordinates;
import com.vallato.map.CameraEvent;
import com.vallato.map.CameraMoveType;
import com.vallato.map.MapView;
import com.vallato.map.model.MapCameraState;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CityMapCamera implements MapListener, Disposable {
    /**
     * Bounds of each city, in the same order as the list given to the constructor.
     */
    private final List<LatLngBounds> cityBounds;
    /**
     * Becomes true once a location is known, either at construction or through
     * onUserLocationChanged.
     */
    private boolean hadLocation;
    /**
     * Non-null only when exactly one city was supplied.
     */
    private final LatLng onlyCityCenter;
    private final MapView mapView;
    /**
     * Replaced by setSelectedCity and read each time a target is resolved.
     */
    private LatLng selectedCityCenter;
    /**
     * Set by onMapDestroyed. Once true, a location fix no longer resets the camera.
     */
    private boolean userInteracted;

    /**
     * Bit 4 of the mask marks the city as omitted, so the camera starts without a selected city.
     */
    public CityMapCamera(MapView view, List list, City city, int i, DefaultConstructorMarker marker) {
        this(view, list, (i & 4) != 0 ? null : city);
    }

    public CityMapCamera(MapView view, List<City> cities, City city) {
        // Static helpers compute the arguments because arguments to this(...) cannot use the
        // instance. checkView validates the view before the city list is walked.
        this(checkView(view), cityBoundsOf(cities), onlyCityCenterOf(cities), centerOf(city));
    }

    private static MapView checkView(MapView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return view;
    }

    private static List<LatLngBounds> cityBoundsOf(List<City> cities) {
        Intrinsics.checkNotNullParameter(cities, "cities");
        ArrayList<LatLngBounds> bounds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(cities, 10));
        for (City city : cities) {
            RegionCoordinates coordinates = city.getCoordinates();
            // Coordinates are used without a null check here, so every city in the list needs
            // coordinates; the selected city in centerOf may lack them.
            bounds.add(coordinates.getBounds());
        }
        return bounds;
    }

    private static LatLng onlyCityCenterOf(List<City> cities) {
        // With zero or several cities there is no single center, and null is returned.
        if (cities.size() == 1) {
            return CollectionUtils.first(cities).getCoordinates().getCenter();
        }
        return null;
    }

    private static LatLng centerOf(City selectedCity) {
        LatLng center = null;
        // A missing city and missing coordinates both give null.
        if (selectedCity != null) {
            RegionCoordinates coordinates = selectedCity.getCoordinates();
            if (coordinates != null) {
                center = coordinates.getCenter();
            }
        }
        return center;
    }

    public CityMapCamera(MapView view, List<LatLngBounds> cityBounds, LatLng onlyCityCenter, LatLng selectedCityCenter) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(cityBounds, "cityBounds");
        this.mapView = view;
        this.cityBounds = cityBounds;
        this.onlyCityCenter = onlyCityCenter;
        this.selectedCityCenter = selectedCityCenter;
        // Starting true when a location already exists keeps the first onUserLocationChanged from
        // resetting the camera.
        this.hadLocation = view.getLastLocation() != null;
        // The listener stays attached to the view until dispose is called.
        view.addListener(this);
    }

    public final void setCameraState(MapCameraState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Jumps without animation, unlike animateToCameraState.
        setCamera(state.getCenterLatLng(), state.getZoom());
    }

    public final void animateToCameraState(MapCameraState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        animateCamera(state.getCenterLatLng(), state.getZoom());
    }

    /**
     * Bit 1 of the mask sets the zoom to null before delegating.
     */
    public static void centerOnUserOrCityDefault$default(CityMapCamera cityMapCamera, Float f, int i, Object obj) {
        if ((i & 1) != 0) {
            f = null;
        }
        cityMapCamera.centerOnUserOrCity(f);
    }

    public final void centerOnUserOrCity(Float zoom) {
        Location lastLocation = this.mapView.getLastLocation();
        // The user's last location, if any, is converted and passed to the resolver together with
        // the city data and the requested zoom.
        MapTarget target = CityMapTargets.resolveTarget(lastLocation != null ? LatLngKt.toLatLng(lastLocation) : null, this.onlyCityCenter, this.selectedCityCenter, this.cityBounds, zoom);
        if (target instanceof MapTarget.LocationTarget) {
            MapTarget.LocationTarget locationTarget = (MapTarget.LocationTarget) target;
            animateCamera(locationTarget.getLatLng(), locationTarget.getZoom());
        } else if (target instanceof MapTarget.AreaTarget) {
            animateToBounds(((MapTarget.AreaTarget) target).getLatLngs());
        } else if (target == null) {
            // A null target means neither a location nor any city coordinates were available. This
            // is reported, and the camera does not move.
            ErrorReporter.report("No user or city coordinates available");
        }
    }

    public final void resetToInitialCamera() {
        Location lastLocation = this.mapView.getLastLocation();
        // Mask 16 lets the resolver default its fifth argument, so no zoom is passed. The result
        // is applied instantly rather than animated.
        MapTarget target = CityMapTargets.resolveInitialTarget$default(lastLocation != null ? LatLngKt.toLatLng(lastLocation) : null, this.onlyCityCenter, this.selectedCityCenter, this.cityBounds, null, 16, null);
        if (target instanceof MapTarget.LocationTarget) {
            MapTarget.LocationTarget locationTarget = (MapTarget.LocationTarget) target;
            setCamera(locationTarget.getLatLng(), locationTarget.getZoom());
        } else if (target instanceof MapTarget.AreaTarget) {
            this.mapView.fitToBounds(((MapTarget.AreaTarget) target).getLatLngs());
        } else if (target == null) {
            ErrorReporter.report("No user or city coordinates available");
        }
    }

    /**
     * Bit 2 of the mask replaces the zoom with 15.5 before animating.
     */
    public static void centerWithDefaultZoom$default(CityMapCamera cityMapCamera, LatLng latLng, float f, int i, Object obj) {
        if ((i & 2) != 0) {
            f = 15.5F;
        }
        cityMapCamera.animateCamera(latLng, f);
    }

    public final void animateToBounds(List<LatLng> bounds) {
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        // Uses the same 500 as animateCamera, with zeros for the four trailing arguments.
        this.mapView.animateToBounds(bounds, 500, 0, 0, 0, 0);
    }

    public final void animateCamera(LatLng latLng, float zoom) {
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        this.mapView.animateCamera(latLng, 500, zoom, null, 0, 0, 0, 0);
    }

    private final void setCamera(LatLng latLng, float zoom) {
        // Private jump shared by setCameraState and resetToInitialCamera.
        this.mapView.moveCamera(latLng, zoom);
    }

    /**
     * Only stores the new center for later target resolution; the camera does not move. A null
     * city or null coordinates clear it.
     */
    public final void setSelectedCity(City city) {
        LatLng center = null;
        if (city != null) {
            RegionCoordinates coordinates = city.getCoordinates();
            if (coordinates != null) {
                center = coordinates.getCenter();
            }
        }
        this.selectedCityCenter = center;
    }

    @Override
    public void onMapLoaded() {
        MapListenerDefaults.onMapLoaded(this);
    }

    @Override
    public void onMapDestroyed() {
        // Sets the flag that suppresses the automatic reset in onUserLocationChanged.
        this.userInteracted = true;
    }

    @Override
    public void onMapReset() {
        // Recenters on the last known location. With no location, nothing happens.
        Location lastLocation = this.mapView.getLastLocation();
        LatLng latLng = lastLocation != null ? LatLngKt.toLatLng(lastLocation) : null;
        if (latLng != null) {
            // Mask 2 discards the 0.0f and animates at the default zoom of 15.5.
            centerWithDefaultZoom$default(this, latLng, 0.0f, 2, (Object) null);
        }
    }

    @Override
    public void onCameraMoved(CameraEvent event) {
        MapListenerDefaults.onCameraMoved(this, event);
    }

    @Override
    public void onCameraMoveStarted(CameraMoveType cameraMoveType) {
        MapListenerDefaults.onCameraMoveStarted(this, cameraMoveType);
    }

    @Override
    public void onMapIdle() {
        MapListenerDefaults.onMapIdle(this);
    }

    @Override
    public void onUserLocationChanged(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        // Only the first fix resets the camera, and only when no location existed before and
        // onMapDestroyed has not run.
        if (!this.hadLocation && !this.userInteracted) {
            resetToInitialCamera();
        }
        // Set after the check, so every later fix skips the reset.
        this.hadLocation = true;
    }

    @Override
    public void onMarkerSelected(String markerId) {
        MapListenerDefaults.onMarkerSelected(this, markerId);
    }

    @Override
    public void onMarkerDeselected(String markerId) {
        MapListenerDefaults.onMarkerDeselected(this, markerId);
    }

    @Override
    public void onMarkerInfoClicked(String markerId) {
        MapListenerDefaults.onMarkerInfoClicked(this, markerId);
    }

    @Override
    public void onMapClick(LatLng latLng, Point point) {
        MapListenerDefaults.onMapClick(this, latLng, point);
    }

    @Override
    public void onMapLongPress(LatLng latLng, Point point) {
        MapListenerDefaults.onMapLongPress(this, latLng, point);
    }

    @Override
    public void onMarkersChanged(List<String> list) {
        MapListenerDefaults.onMarkersChanged(this, list);
    }

    @Override
    public void onPolygonSelected(String polygonId) {
        MapListenerDefaults.onPolygonSelected(this, polygonId);
    }

    @Override
    public void onPolygonsCleared() {
        MapListenerDefaults.onPolygonsCleared(this);
    }

    @Override
    public void dispose() {
        // Undoes the registration made in the constructor.
        this.mapView.removeListener(this);
    }
}
