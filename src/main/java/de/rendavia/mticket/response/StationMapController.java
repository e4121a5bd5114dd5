/*
 * Keeps a layer of station annotations for one provider and vehicle type on a map, and merges it
 * with annotations supplied by the caller. Camera-move and idle events debounce a refresh by 300
 * ms on a main-thread handler. The refresh task requests stations inside the visible bounds from
 * SharingApi, and ResponseHandler turns the response into group annotations. Unless the call was
 * canceled, RefreshAction then schedules the next fetch 15 s later. Fetching needs both
 * setLoading, which marks the map ready, and setSelection with active true. The constructor
 * registers the controller on the map, and dispose undoes that and stops pending work.
 */
package de.rendavia.mticket.response;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.LatLngBounds;
import com.vallato.core.model.ProviderWithGroups;
import com.vallato.core.model.SharedVehicle;
import com.vallato.core.model.SharingMapRequest;
import com.vallato.core.model.SharingMapResponse;
import com.vallato.core.model.VehicleGroup;
import com.vallato.core.model.VehicleType;
import com.vallato.map.CameraEvent;
import com.vallato.map.CameraMoveType;
import com.vallato.map.MapView;
import com.vallato.mapannotation.model.GroupAnnotationType;
import com.vallato.mapannotation.model.ProviderVehicleAnnotation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StationMapController implements LoadingCallbacks, MapListener, Disposable, MapCallback<Object> {

    private final MapController<Object> mapController;
    /**
     * Vehicle whose station is filtered out of fetched results. When it is null, only groups whose
     * own id is null are filtered.
     */
    private SharedVehicle selectedVehicle;
    /**
     * Latest group annotations built from a fetch, empty until the first response.
     */
    private List<? extends Object> stationAnnotations;
    /**
     * Annotations passed in through setSelection. They are shown alone whenever station fetching
     * is stopped or reset.
     */
    private List<? extends Object> otherAnnotations;
    /**
     * Gates all refresh scheduling, and changes only through updateActive.
     */
    private boolean active;
    /**
     * Built once, so removeCallbacks can find the same Runnable that postDelayed queued.
     */
    private final Runnable refreshTask;
    /**
     * Bound to the main looper, so the refresh task and each scheduled fetch start on the UI
     * thread.
     */
    private final Handler handler;
    /**
     * Set by setLoading. Activation before that records active but defers fetching until the map
     * is ready.
     */
    private boolean mapReady;

    /**
     * The request in flight, kept so that a newer fetch or cancelRefresh can cancel it.
     */
    private PendingCall<SharingMapResponse> pendingRequest;

    public StationMapController(
            MapView mapView,
            SharingApi sharingApi,
            AnnotationManager<Object> annotationManager,
            String providerId,
            MapController<Object> mapBinding,
            VehicleType vehicleType,
            SharedVehicle selectedVehicle
    ) {
        Intrinsics.checkNotNullParameter(mapView, "view");
        Intrinsics.checkNotNullParameter(sharingApi, "service");
        Intrinsics.checkNotNullParameter(annotationManager, "annotationManager");
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(mapBinding, "mapBinding");

        this.mapView = mapView;

        this.service = sharingApi;

        this.annotationManager = annotationManager;
        this.providerId = providerId;
        this.mapController = mapBinding;
        this.vehicleType = vehicleType;
        this.selectedVehicle = selectedVehicle;

        // Both lists start empty, so concatenation and equality checks work before any data
        // arrives.
        this.stationAnnotations = CollectionUtils.emptyList();
        this.otherAnnotations = CollectionUtils.emptyList();
        this.handler = new Handler(Looper.getMainLooper());
        // Captures this. cancelRefresh removes the task from the handler queue.
        this.refreshTask = () -> refreshVisibleStations(this);

        // Registration happens here, so each instance needs dispose to undo all three listeners.
        mapView.addObserver(this);
        mapView.addListener(this);
        mapBinding.addClusterListener(this);
    }

    private final AnnotationManager<Object> annotationManager;
    private final String providerId;
    private final VehicleType vehicleType;

    @Override
    public void onMapReset() {
        // A reset drops pending work and shows only the caller's annotations without scheduling a
        // new fetch. The next camera-move or idle event restarts fetching.
        if (this.active) {
            cancelRefresh();
            pushOtherAnnotations();
        }
    }
    private final MapView mapView;

    @Override
    public void onMapLoaded() {
        MapListener.DefaultImpls.onMapLoaded(this);
    }

    private final SharingApi service;

    @Override
    public void dismiss() {
        LoadingCallbacks.LoadingCallbacksDefaults.applyDefaults(this);
    }

    /**
     * Acts only on a real change. Turning on fetches at once if the map is ready. Turning off
     * stops pending work and shows only the caller's annotations, though stationAnnotations keeps
     * its last value.
     */
    private void updateActive(boolean active) {
        if (this.active != active) {
            this.active = active;
            if (active && mapReady) {
                startRefresh();
            } else if (!active) {
                cancelRefresh();
                pushOtherAnnotations();
            }
        }
    }

    /**
     * Clears any queued task or request and shows the caller's annotations alone until the fetch
     * returns. It then posts the refresh with zero delay, so it runs on the next main-loop pass.
     */
    private void startRefresh() {
        cancelRefresh();
        pushOtherAnnotations();
        scheduleRefresh(0);
    }

    /**
     * Stops both stages of a refresh: the task still in the queue and the request already sent.
     */
    private void cancelRefresh() {
        this.handler.removeCallbacks(this.refreshTask);
        PendingCall<?> call = this.pendingRequest;
        if (call != null) {
            call.cancel();
        }
    }

    private void pushOtherAnnotations() {
        this.annotationManager.setModels(this.otherAnnotations);
    }

    /**
     * Keeps at most one request in flight by canceling the previous one first. ResponseHandler
     * receives the parsed response. RetryOnSuccess receives a Status and runs onComplete unless
     * that status is canceled.
     */
    private void fetchStations(SharingMapRequest request, Function0<Unit> onComplete) {
        PendingCall<?> call = this.pendingRequest;
        if (call != null) {
            call.cancel();
        }

        PendingCall<SharingMapResponse> pendingCall = this.service.getSharingMapObjects(request);
        pendingCall.enqueue(
                Callbacks.callbackWithDefaults(
                        new ResponseHandler(), new RetryOnSuccess(onComplete),
                        null, 4, null)
        );

        // Stored after enqueue, so the next fetch or cancelRefresh can cancel it.
        this.pendingRequest = pendingCall;
    }

    /**
     * Flattens the groups of every provider in the response into one list of group annotations,
     * keeping the response order.
     */
    private List<Object> responseToVehicles(SharingMapResponse response) {
        ArrayList<Object> vehicles = new ArrayList<>();
        for (ProviderWithGroups providerWithGroups : response.getSharedGroups()) {
            // the station of the selected vehicle is left out
            ArrayList<VehicleGroup> otherGroups = new ArrayList<>();
            for (VehicleGroup vehicleGroup : providerWithGroups.getVehicleGroups()) {
                SharedVehicle selected = this.selectedVehicle;
                if (!Intrinsics.areEqual(vehicleGroup.getId(), selected == null ? null : selected.getStationId())) {
                    otherGroups.add(vehicleGroup);
                }
            }
            // Presized to the filtered count. The 10 applies only when the argument is not a
            // Collection.
            Collection<Object> annotations = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(otherGroups, 10));
            Iterator<VehicleGroup> iterator = otherGroups.iterator();
            while (iterator.hasNext()) {
                // Mask 116 is 4+16+32+64. The size defaults to LARGE, and the icon and both colors
                // default to null, so the provider's own icon and colors are used. Bits 2 and 8
                // are clear, so isSelected stays false and the type stays PARKING_SPOTS.
                annotations.add(ProviderAnnotationsKt.vehicleGroupAnnotationWithDefaults(iterator.next(),
                        providerWithGroups.getProvider(),
                        false,
                        null,
                        GroupAnnotationType.PARKING_SPOTS,
                        null,
                        null,
                        null,
                        116,
                        null
                ));
            }
            CollectionUtils.addAll(vehicles, annotations);
        }
        return vehicles;
    }

    /**
     * Each schedule first cancels the queued task and any request in flight. A burst of camera
     * events therefore leaves only the last timer and at most one request.
     */
    private void scheduleRefresh(long delay) {
        cancelRefresh();
        this.handler.postDelayed(this.refreshTask, delay);
    }

    /**
     * Runs on the handler. With no visible bounds, nothing is fetched and no follow-up is queued.
     * The periodic refresh then pauses until a camera event or an activation schedules another.
     */
    private static final void refreshVisibleStations(StationMapController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LatLngBounds bounds = this$0.mapView.getVisibleBounds();
        if (bounds != null) {
            this$0.fetchStations(
                    new SharingMapRequest(
                            bounds.getNorthEast(),
                            bounds.getSouthWest(),
                            this$0.providerId,
                            this$0.vehicleType,
                            "stations"
                    ),
                    this$0.new RefreshAction()
            );
        }
    }

    /**
     * Skips setModels when the list is unchanged. Otherwise it shows the caller's annotations
     * first, then the stations.
     */
    private void setStationAnnotations(List<?> models) {
        if (!Intrinsics.areEqual(this.stationAnnotations, models)) {
            this.stationAnnotations = models;
            List<Object> plus = CollectionUtils.plus(this.otherAnnotations, this.stationAnnotations);
            this.annotationManager.setModels(plus);
        }
    }

    /**
     * Uses the same change check, but here stations come first and the caller's annotations
     * follow. The combined order therefore depends on which setter ran last.
     */
    private void setOtherAnnotations(List<?> models) {
        if (!Intrinsics.areEqual(this.otherAnnotations, models)) {
            this.otherAnnotations = models;
            List<Object> plus = CollectionUtils.plus(this.stationAnnotations, this.otherAnnotations);
            this.annotationManager.setModels(plus);
        }
    }

    @Override
    public void onMapDestroyed() {
        // Only queued and in-flight work is stopped. The listeners stay registered until dispose.
        if (this.active) {
            cancelRefresh();
        }
    }

    @Override
    public void onCameraMoveStarted(CameraMoveType type) {
        MapListener.DefaultImpls.onCameraMoveStarted(this, type);
    }

    @Override
    public void onMarkerInfoClicked(String markerId) {
        MapListener.DefaultImpls.onMarkerInfoClicked(this, markerId);
    }

    @Override
    public void onMapLongPress(LatLng latlng, Point screenPos) {
        MapListener.DefaultImpls.onMapLongPress(this, latlng, screenPos);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Any call marks the map ready, whatever isLoading holds, and restarts fetching if active.
        this.mapReady = true;
        if (this.active) {
            startRefresh();
        }
    }

    @Override
    public void dispose() {
        // Undoes the three registrations from the constructor, then stops any queued refresh or
        // request.
        mapView.removeListener(this);
        mapView.removeObserver(this);
        mapController.removeClusterListener(this);

        this.cancelRefresh();
    }

    @Override
    public void onModelsSelected(List<? extends Object> models) {
        Intrinsics.checkNotNullParameter(models, "models");
        // Only vehicle annotations count. Group annotations in the selection are ignored, and the
        // first vehicle becomes the camera target.
        ArrayList<Object> vehicleAnnotations = new ArrayList<>();

        for (Object model : models) {
            if (model instanceof ProviderVehicleAnnotation) {
                vehicleAnnotations.add(model);
            }
        }

        ProviderVehicleAnnotation vehicle = (ProviderVehicleAnnotation) CollectionUtils.firstOrNull(vehicleAnnotations);
        if (vehicle != null) {
            // Animates over 500 ms to zoom 17, with no callback and no extra padding.
            this.mapView.animateCamera(
                    vehicle.getVehicle().getLocation(),
                    500,
                    17.0F,
                    null,
                    0,
                    0,
                    0,
                    0
            );
        }
    }

    @Override
    public void onMarkerSelected(String markerId) {
        MapListener.DefaultImpls.onMarkerSelected(this, markerId);
    }

    @Override
    public void onPolygonSelected(String polygonId) {
        MapListener.DefaultImpls.onPolygonSelected(this, polygonId);
    }

    @Override
    public void onMarkersChanged(List<String> list) {
        MapListener.DefaultImpls.onMarkersChanged(this, list);
    }

    @Override
    public void onMarkerDeselected(String markerId) {
        MapListener.DefaultImpls.onMarkerDeselected(this, markerId);
    }

    @Override
    public void onCameraMoved(CameraEvent reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        // Each move restarts the 300 ms timer, so fetching waits until the camera pauses.
        if (this.active) {
            scheduleRefresh(300L);
        }
    }

    @Override
    public void onPolygonsCleared() {
        MapListener.DefaultImpls.onPolygonsCleared(this);
    }

    @Override
    public void onUserLocationChanged(Location location) {
        MapListener.DefaultImpls.onUserLocationChanged(this, location);
    }

    @Override
    public void onMapClick(LatLng latLng, Point point) {
        MapListener.DefaultImpls.onMapClick(this, latLng, point);
    }

    /**
     * Chains the periodic refresh. Each fetch that ends without cancellation queues the next one
     * 15 s later through scheduleRefresh.
     */
    private final class RefreshAction extends Lambda<Unit> implements Function0<Unit> {
        public final void refresh() {
            StationMapController.this.scheduleRefresh(15000L);
        }

        @Override
        public Unit invoke() {
            refresh();
            return Unit.INSTANCE;
        }

        RefreshAction() {
            super(0);
        }
    }

    @Override
    public void onMapIdle() {
        // Idle also debounces by 300 ms and replaces any 15 s follow-up that is already queued.
        if (this.active) {
            scheduleRefresh(300L);
        }
    }

    /**
     * Receives the parsed response and replaces the station annotations. The shown models change
     * only if the new list differs.
     */
    private final class ResponseHandler extends Lambda<Unit> implements Function1<SharingMapResponse, Unit> {
        public final void onResponse(SharingMapResponse response) {

            StationMapController.this.setStationAnnotations(responseToVehicles(response));
        }

        @Override
        public Unit invoke(SharingMapResponse sharingMapResponse) {
            onResponse(sharingMapResponse);
            return Unit.INSTANCE;
        }

        ResponseHandler() {
            super(1);
        }
    }

    /**
     * The vehicle is stored first, so later fetches filter by it, but stations already shown stay
     * until the next response. The caller's annotations are merged before the activity change, so
     * a deactivation shows the new list.
     */
    public final void setSelection(boolean active, SharedVehicle selectedVehicle, List<?> otherAnnotations) {
        Intrinsics.checkNotNullParameter(otherAnnotations, "otherAnnotations");
        this.selectedVehicle = selectedVehicle;
        this.setOtherAnnotations(otherAnnotations);
        this.updateActive(active);
    }
}
