/*
 * Keeps the map's annotation list in step with transit data: each setLoading fetches static
 * providers, tracks and pins once and starts a map-objects poll every 15000 ms for the visible
 * bounds, while a VehiclePositionTracker supplies moving-vehicle annotations. Every push to the
 * annotation manager goes through buildModels, which joins pin, track, city or map-object, and
 * tracker annotations. With no active city the map shows one annotation per city instead. Map load
 * and camera moves resume the poll, map destruction and dismiss pause it, and dispose unregisters
 * all listeners and stops the subscription, timer and tracker.
 */
package de.rendavia.mticket.response;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.City;
import com.vallato.core.model.ColorfulTrack;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.LatLngBounds;
import com.vallato.core.model.MapObjectsRequest;
import com.vallato.core.model.MapObjectsResponse;
import com.vallato.core.model.MapPin;
import com.vallato.core.model.ProviderWithTracks;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.StaticMapObjects;
import com.vallato.core.model.StopWithSchedules;
import com.vallato.core.model.TransitVehiclePositionWithScheduleAndTrack;
import com.vallato.map.CameraEvent;
import com.vallato.map.CameraMoveType;
import com.vallato.map.MapView;
import com.vallato.mapannotation.AnnotationSize;
import com.vallato.mapannotation.model.ProviderVehicleAnnotation;
import com.vallato.mapannotation.model.StopAnnotation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

/**
 * Presenter that manages the annotations shown on the map.
 */
@StabilityInferred(parameters = 0)
public final class MapAnnotationPresenter implements LoadingCallbacks, MapListener, AnnotationClickListener<Object>, Disposable, MapCallback<Object> {
    private final MapView mapView;
    private final HomeApi mapService;
    private final NetworkMonitor networkState;
    private final AnnotationManager<Object> annotationManager;
    private final MapController<Object> mapBinding;
    private final List<City> cities;
    /**
     * Read on every poll and update; null means no city is selected, which switches the map to
     * per-city annotations.
     */
    private final Function0<City> activeCity;
    private final Function1<City, Unit> onCityClick;
    private final Function1<MapPin, Unit> onMapPinClick;
    private final Function1<List<SharedVehicle>, Unit> onVehicleClusterClick;
    private final Function2<LatLng, Float, Unit> onMapMoveFinished;
    /**
     * Main-looper handler handed to both the tracker and the refresh task.
     */
    private final Handler handler;

    /**
     * Static-objects request from the latest setLoading; the previous one is disposed before it is
     * replaced.
     */
    private Disposable dataSubscription;
    /**
     * Null until the first setLoading, so every use checks for null first.
     */
    private RepeatingTask refreshTimer;

    /**
     * Latest successful map-objects response, cached so onMapLoaded can redraw without a new
     * request; it is only set when a zoom level was available.
     */
    private MapObjectsResponse lastResponse;
    /**
     * Recreated on each setLoading; its annotations are appended last by buildModels.
     */
    private VehiclePositionTracker annotationSource;
    /**
     * Despite the name, holds the annotations built from every provider's tracks in the static
     * data.
     */
    private List<? extends Object> vehicleModels;
    /**
     * Station annotations built from mapPins for the zoom at build time.
     */
    private List<? extends Object> pinModels;
    /**
     * Holds either one annotation per city or the annotations from the latest map-objects
     * response, depending on whether a city is active.
     */
    private List<? extends Object> cityModels;
    private List<ProviderWithTracks> providers;
    /**
     * Pins from the static data; pin clicks are resolved against this list by id.
     */
    private List<MapPin> mapPins;

    /**
     * Constructor.
     *
     * @param view the map view
     * @param service the map service
     * @param networkStateReceiver the network monitor
     * @param annotationManager module for managing annotations on the map
     * @param mapBinding the map controller
     * @param cities the list of cities
     * @param activeCity value provider for the currently active city
     * @param onCityClick callback that is invoked when a city annotation is clicked
     * @param onMapPinClick callback that is invoked when a map pin is clicked
     */
    public MapAnnotationPresenter(
            MapView view,
            HomeApi service,
            NetworkMonitor networkStateReceiver,
            AnnotationManager<Object> annotationManager,
            MapController<Object> mapBinding,
            List<City> cities,
            Function0<City> activeCity,
            Function1<? super City, Unit> onCityClick,
            Function1<? super MapPin, Unit> onMapPinClick,
            Function1<? super List<SharedVehicle>, Unit> onProviderVehicleClusterClick,
            Function2<? super LatLng, ? super Float, Unit> onMapMoveFinished
    ) {
        // Null checks run before any field is set or any listener is registered on the map.
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(service, "service");
        Intrinsics.checkNotNullParameter(networkStateReceiver, "networkStateReceiver");
        Intrinsics.checkNotNullParameter(annotationManager, "annotationManager");
        Intrinsics.checkNotNullParameter(mapBinding, "mapBinding");
        Intrinsics.checkNotNullParameter(cities, "cities");
        Intrinsics.checkNotNullParameter(activeCity, "activeCity");
        Intrinsics.checkNotNullParameter(onCityClick, "onCityClick");
        Intrinsics.checkNotNullParameter(onMapPinClick, "onMapPinClick");
        Intrinsics.checkNotNullParameter(onProviderVehicleClusterClick, "onProviderVehicleClusterClick");
        Intrinsics.checkNotNullParameter(onMapMoveFinished, "onMapMoveFinished");
        this.mapView = view;
        this.mapService = service;
        this.networkState = networkStateReceiver;
        this.annotationManager = annotationManager;
        this.mapBinding = mapBinding;
        this.cities = cities;
        this.activeCity = activeCity;
        // The casts drop the wildcard bounds so the callbacks are stored with exact types; they
        // are only invoked with matching arguments.
        this.onCityClick = (Function1<City, Unit>) onCityClick;
        this.onMapPinClick = (Function1<MapPin, Unit>) onMapPinClick;
        this.onVehicleClusterClick = (Function1<List<SharedVehicle>, Unit>) onProviderVehicleClusterClick;
        this.onMapMoveFinished = (Function2<LatLng, Float, Unit>) onMapMoveFinished;

        // All model lists start empty so buildModels can run before any data arrives.
        vehicleModels = CollectionUtils.emptyList();
        pinModels = CollectionUtils.emptyList();
        cityModels = CollectionUtils.emptyList();
        providers = CollectionUtils.emptyList();
        mapPins = CollectionUtils.emptyList();
        handler = new Handler(Looper.getMainLooper());

        // These four registrations are undone by the four removals at the start of dispose.
        view.addObserver(this);
        view.addListener(this);
        mapBinding.addMarkerListener(this);
        mapBinding.addClusterListener(this);
    }

    /** Retrieves the providers list. */
    public final List<ProviderWithTracks> getProviders() {
        return providers;
    }

    /** Sets the providers list. */
    public final void setProviders(List<ProviderWithTracks> providers) {
        Intrinsics.checkNotNullParameter(providers, "<set-?>");
        this.providers = providers;
    }

    /**
     * Restarts loading from scratch: clears city models, then replaces tracker, static
     * subscription and refresh task in that order, disposing each old one first.
     */
    @Override
    public void setLoading(boolean loading) {
        resetModels();
        VehiclePositionTracker it = annotationSource;
        if (it != null) {
            it.dispose();
        }
        // The tracker gets UpdateAnnotationsAction, which pushes the full buildModels list to the
        // annotation manager.
        annotationSource = new VehiclePositionTracker(handler, new UpdateAnnotationsAction());
        Disposable dispose = dataSubscription;
        if (dispose != null) {
            dispose.dispose();
        }
        // StaticObjectsCallback only stores the static data; it reaches the map on the next
        // setModels call.
        dataSubscription = ResponseCallExtensions.subscribe(mapService.getStaticMapObjects(), new StaticObjectsCallback());
        Disposable dispose2 = refreshTimer;
        if (dispose2 != null) {
            dispose2.dispose();
        }
        // Each poll asks MapObjectsRequestProvider for a request, which may be null, and hands
        // results to MapObjectsCallback.
        refreshTimer = PeriodicRefreshKt.scheduleRefresh(
                handler, networkState, 15000L,
                new MapObjectsRequestProvider(),
                new MapObjectsCallback()
        );
    }

    @Override
    public void dispose() {
        mapBinding.removeMarkerListener(this);
        mapBinding.removeClusterListener(this);
        mapView.removeListener(this);
        mapView.removeObserver(this);
        Disposable dispose = refreshTimer;
        if (dispose != null) {
            dispose.dispose();
        }
        Disposable dispose2 = dataSubscription;
        if (dispose2 != null) {
            dispose2.dispose();
        }
        VehiclePositionTracker it = annotationSource;
        if (it != null) {
            it.dispose();
        }
        // Unlike resetModels, dispose also clears the track annotations before the final setModels
        // call.
        vehicleModels = CollectionUtils.emptyList();
        resetModels();
    }

    /**
     * Without a zoom level only the poll resumes; with one, the cached response may be redrawn and
     * the visible center reported.
     */
    @Override
    public void onMapLoaded() {
        Number zoomLevel = mapView.getZoom();
        if (zoomLevel != null) {
            float level = zoomLevel.floatValue();
            // Below zoom 14.5 the cached response is redrawn at SMALL size: at zoom 12.0 it is
            // rebuilt from lastResponse, while at 15.0 nothing is redrawn until the next poll.
            if (14.5F > level) {
                MapObjectsResponse response = lastResponse;
                if (response != null) {
                    updateModels(response, AnnotationSize.SMALL, level);
                }
            }
            LatLng visibleCenter = mapView.getVisibleCenter();
            if (visibleCenter != null) {
                // Reports the visible center together with the same zoom value.
                onMapMoveFinished.invoke(visibleCenter, level);
            }
        }
        RepeatingTask refresh = refreshTimer;
        if (refresh != null) {
            // Resumes polling with the same 300 ms argument that camera moves use.
            refresh.resume(300L);
        }
    }

    @Override
    public void onMapDestroyed() {
        // Only pauses; onMapLoaded or a camera move resumes the same task.
        RepeatingTask it = refreshTimer;
        if (it != null) {
            it.pause();
        }
    }

    @Override
    public void dismiss() {
        // Pauses polling and clears city models, but keeps the tracker and subscription for a
        // later resume.
        RepeatingTask it = refreshTimer;
        if (it != null) {
            it.pause();
        }
        resetModels();
    }

    @Override
    public void onAnnotationClick(Object model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Linear search for the first city whose id equals the annotation's, using null-safe
        // equality; if none matches the click is ignored, as are annotations of other types.
        if ((model instanceof CityAnnotation)) {
            Iterator<City> iterator = cities.iterator();
            Object result = null;
            while (iterator.hasNext()) {
                Object o = iterator.next();
                if (Intrinsics.areEqual(((City) o).getId(), ((CityAnnotation) model).getCityId())) {
                    result = o;
                    break;
                }
            }

            City city = (City) result;
            if (city == null) {
                return;
            }
            onCityClick.invoke(city);

        } else if (model instanceof MapPinModel) {
            // Pin clicks resolve against mapPins, which each static response replaces, so a pin
            // missing from the latest list is ignored.
            Iterator<MapPin> iterator2 = mapPins.iterator();
            Object result2 = null;
            while (iterator2.hasNext()) {
                Object o2 = iterator2.next();
                if (Intrinsics.areEqual(((MapPin) o2).getId(), ((MapPinModel) model).getId())) {
                    result2 = o2;
                    break;
                }
            }
            MapPin info = (MapPin) result2;
            if (info == null) {
                return;
            }
            onMapPinClick.invoke(info);
        }
    }

    @Override
    public void onModelsSelected(List<? extends Object> models) {
        Intrinsics.checkNotNullParameter(models, "models");
        // Each filter keeps its list only if every model matched; a mixed selection of 3 stops and
        // 1 vehicle gives sizes 3 and 1 against 4, so both become null and nothing happens.
        ArrayList<StopAnnotation> stops = new ArrayList();
        for (Object item : models) {
            if (item instanceof StopAnnotation) {
                stops.add((StopAnnotation) item);
            }
        }
        List<StopAnnotation> stopAnnotations = stops.size() == models.size() ? stops : null;

        ArrayList<ProviderVehicleAnnotation> vehicles = new ArrayList();
        for (Object item : models) {
            if (item instanceof ProviderVehicleAnnotation) {
                vehicles.add((ProviderVehicleAnnotation) item);
            }
        }
        List<ProviderVehicleAnnotation> vehicleAnnotations = vehicles.size() == models.size() ? vehicles : null;

        // An empty selection makes both lists empty but non-null, and the isEmpty checks then skip
        // both branches.
        if (stopAnnotations != null && !stopAnnotations.isEmpty()) {
            // Only the first selected stop is used for the camera move.
            StopAnnotation it = CollectionUtils.firstOrNull(stopAnnotations);
            if (it != null) {
                StopWithSchedules stopWithSchedules = it.getStopWithSchedules();
                if (stopWithSchedules != null) {
                    // Zooms to level 17 on the first stop over 500 ms, with no callback and no
                    // extra padding.
                    mapView.animateCamera(stopWithSchedules.getStop().getLocation(), 500, 17.0f, null, 0, 0, 0, 0);
                }
            }
        } else if (vehicleAnnotations != null && !vehicleAnnotations.isEmpty()) {
            // Maps each annotation to its vehicle, keeping selection order, and passes the list to
            // the cluster callback.
            Function1<List<SharedVehicle>, Unit> function1 = onVehicleClusterClick;
            Collection<SharedVehicle> destination = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(vehicleAnnotations, 10));
            for (Object it2 : vehicleAnnotations) {
                destination.add(((ProviderVehicleAnnotation) it2).getVehicle());
            }
            ((Function1) function1).invoke(destination);
        }
    }

    @Override
    public void onMapReset() {
        // This and the other events that only call MapListenerDefaults get no presenter-specific
        // handling.
        MapListener.MapListenerDefaults.onMapReset(this);
    }

    @Override
    public void onCameraMoveStarted(CameraMoveType moveType) {
        MapListener.MapListenerDefaults.onCameraMoveStarted(this, moveType);
    }

    @Override
    public void onCameraMoved(CameraEvent reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        // Every camera move resumes the poll, and MapObjectsRequestProvider reads the visible
        // bounds at request time, so the next request covers the new viewport.
        RepeatingTask refresh = refreshTimer;
        if (refresh != null) {
            refresh.resume(300L);
        }
    }

    @Override
    public void onPolygonsCleared() {
        MapListener.MapListenerDefaults.onPolygonsCleared(this);
    }

    @Override
    public void onPolygonSelected(String id) {
        MapListener.MapListenerDefaults.onPolygonSelected(this, id);
    }

    @Override
    public void onMapClick(LatLng location, Point screenPoint) {
        MapListener.MapListenerDefaults.onMapClick(this, location, screenPoint);
    }

    @Override
    public void onMarkerDeselected(String id) {
        MapListener.MapListenerDefaults.onMarkerDeselected(this, id);
    }

    @Override
    public void onMarkerInfoClicked(String id) {
        MapListener.MapListenerDefaults.onMarkerInfoClicked(this, id);
    }

    @Override
    public void onMapLongPress(LatLng location, Point screenPoint) {
        MapListener.MapListenerDefaults.onMapLongPress(this, location, screenPoint);
    }

    @Override
    public void onMapIdle() {
        MapListener.MapListenerDefaults.onMapIdle(this);
    }

    @Override
    public void onMarkersChanged(List<String> ids) {
        MapListener.MapListenerDefaults.onMarkersChanged(this, ids);
    }

    @Override
    public void onMarkerSelected(String id) {
        MapListener.MapListenerDefaults.onMarkerSelected(this, id);
    }

    @Override
    public void onUserLocationChanged(Location location) {
        MapListener.MapListenerDefaults.onUserLocationChanged(this, location);
    }

    private final void resetModels() {
        // Only cityModels is cleared; pins, tracks and tracker annotations stay in the rebuilt
        // list.
        cityModels = CollectionUtils.emptyList();
        VehiclePositionTracker it = annotationSource;
        if (it != null) {
            it.cancelRefresh();
        }
        annotationManager.setModels(buildModels());
        annotationManager.activateSelectedMarker();
    }

    private final void showCityModels() {
        // Switches to city view: cancels the tracker's refresh and replaces cityModels with one
        // annotation per configured city at its coordinates' center, keeping the other model
        // lists.
        VehiclePositionTracker it = annotationSource;
        if (it != null) {
            it.cancelRefresh();
        }

        Iterable cityList = cities;
        Collection annotations = new ArrayList(CollectionUtils.collectionSizeOrDefault(cityList, 10));
        for (Object item : cityList) {
            annotations.add(new CityAnnotation(((City) item).getId(), ((City) item).getCoordinates().getCenter()));
        }
        cityModels = (List) annotations;
        annotationManager.setModels(buildModels());
    }

    private final List<Object> buildModels() {
        // Order is pins, tracks, city or map-object models, then tracker annotations; for example
        // 2, 5, 3 and 4 entries give 14 in that order, and a null tracker adds nothing.
        List h = CollectionUtils.plus(CollectionUtils.plus(pinModels, vehicleModels), cityModels);
        VehiclePositionTracker it = annotationSource;
        List<Object> trackerAnnotations = it != null ? it.getAnnotations() : null;
        return CollectionUtils.plus(h, trackerAnnotations != null ? trackerAnnotations : CollectionUtils.emptyList());
    }

    private final void updateModels(MapObjectsResponse response, AnnotationSize size, float zoom) {
        // Re-reads the active city on each call; with none, city view is shown instead.
        City city = activeCity.invoke();
        if (city == null) {
            showCityModels();
        } else {
            // This branch does not call setModels itself; the rebuilt pin and map-object models
            // reach the manager on the next buildModels push.
            pinModels = MapAnnotationsKt.stationAnnotations(mapPins, zoom);
            // Map-object annotations are built for the active city's home items at the given size
            // and zoom.
            cityModels = MapAnnotationsKt.mapAnnotations(response, size, zoom, city.getHomeItems());
            VehiclePositionTracker it = annotationSource;
            if (it != null) {
                Iterable transitVehicles = response.getTransitVehicles();
                Collection positions = new ArrayList(CollectionUtils.collectionSizeOrDefault(transitVehicles, 10));
                // Each transit vehicle is passed on as a (position, schedule) pair in response
                // order.
                for (Object vehicle : transitVehicles) {
                    positions.add(new Pair(((TransitVehiclePositionWithScheduleAndTrack) vehicle).getPosition(), ((TransitVehiclePositionWithScheduleAndTrack) vehicle).getSchedule()));
                }
                it.updatePositions((List) positions, size);
            }
        }

        // Only SMALL-size updates reactivate the selected marker; onMapLoaded always uses SMALL.
        if (size == AnnotationSize.SMALL) {
            annotationManager.activateSelectedMarker();
        }
    }

    /** Annotation update callback. */
    private final class UpdateAnnotationsAction extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            // Pushes the combined list as built at call time, so it reflects whatever the other
            // callbacks have stored so far.
            applyModels();
            return Unit.INSTANCE;
        }

        public final void applyModels() {
            annotationManager.setModels(buildModels());
        }

        UpdateAnnotationsAction() {
            super(0);
        }
    }

    /** Callback to be executed on result. */
    private final class StaticObjectsCallback extends Lambda implements Function1 {
        @Override
        public Object invoke(Object p1) {
            Result result = (Result) p1;
            handleResult(result);
            return Unit.INSTANCE;
        }

        public final void handleResult(Result<StaticMapObjects> result) {
            Intrinsics.checkNotNullParameter(result, "result");
            // Non-success results are ignored and earlier static data stays in place.
            Result.Success<StaticMapObjects> success = result instanceof Result.Success ? (Result.Success) result : null;

            if (success != null) {
                StaticMapObjects data = success.getValue();
                if (data != null) {
                    setProviders(data.getProvidersWithTracks());

                    Iterable<ProviderWithTracks> providerList = data.getProvidersWithTracks();
                    // Flattens the tracks of all providers in order, then expands each track into
                    // its annotations.
                    Collection tracks = new ArrayList();
                    for (ProviderWithTracks element : providerList) {
                        CollectionUtils.addAll(tracks, element.getTracks());
                    }
                    Iterable<ColorfulTrack> trackList = (List<ColorfulTrack>) tracks;
                    Collection annotations = new ArrayList();
                    for (ColorfulTrack track : trackList) {
                        CollectionUtils.addAll(annotations, TrackAnnotations.fromTrack(track));
                    }
                    vehicleModels = (List) annotations;
                    mapPins = data.getMapPins();

                    Number zoom = mapView.getZoom();
                    // Without a zoom, mapPins is updated but pinModels keeps its old value until
                    // updateModels rebuilds it.
                    if (zoom != null) {
                        float floatValue = zoom.floatValue();
                        pinModels = MapAnnotationsKt.stationAnnotations(data.getMapPins(), floatValue);
                    }
                }
            }
        }

        StaticObjectsCallback() {
            super(1);
        }
    }

    /** Map objects callback. */
    private final class MapObjectsCallback extends Lambda implements Function1 {
        public final void handleResult(Result<MapObjectsResponse> result) {
            Intrinsics.checkNotNullParameter(result, "result");
            Result.Success<MapObjectsResponse> success = result instanceof Result.Success ? (Result.Success) result : null;
            // Failures and null values return without touching the models.
            MapObjectsResponse value = success == null ? null : success.getValue();
            if (value == null) {
                return;
            }
            Number zoom = mapView.getZoom();
            Unit ok;
            if (zoom != null) {
                float floatValue = zoom.floatValue();
                // The response is cached and drawn only when a zoom is known; without one the map
                // is cleared via resetModels instead.
                lastResponse = value;
                updateModels(value, AnnotationSize.Companion.fromZoom(floatValue), floatValue);
                ok = Unit.INSTANCE;
            } else {
                ok = null;
            }
            if (ok == null) {
                resetModels();
            }
        }

        @Override
        public Object invoke(Object p1) {
            Result result = (Result) p1;
            handleResult(result);
            return Unit.INSTANCE;
        }

        MapObjectsCallback() {
            super(1);
        }
    }

    /** Map objects query object. */
    private final class MapObjectsRequestProvider extends Lambda<ResponseCall<MapObjectsResponse>> implements Function0<ResponseCall<MapObjectsResponse>> {
        @Override
        public final ResponseCall<MapObjectsResponse> invoke() {
            // Returns null, with no request made, when no city is active (after switching to city
            // view) or when the visible bounds are unknown.
            City city = activeCity.invoke();
            ResponseCall<MapObjectsResponse> result = null;
            if (city == null) {
                showCityModels();
                return null;
            }
            LatLngBounds bounds = mapView.getVisibleBounds();
            if (bounds != null) {
                // The request spans the visible area by its north-east and south-west corners.
                result = mapService.requestMapObjects(new MapObjectsRequest(bounds.getNorthEast(), bounds.getSouthWest()));
            }
            return result;
        }

        MapObjectsRequestProvider() {
            super(0);
        }
    }
}
