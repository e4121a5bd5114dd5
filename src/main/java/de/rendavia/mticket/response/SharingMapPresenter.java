/*
 * Keeps shared-vehicle annotations on a map in step with the visible area. Camera moves, map idle
 * and setLoading schedule a refresh on a main-thread Handler. The refresh reads the visible
 * bounds, requests vehicles, groups and zones for the configured providers and vehicle type, and
 * replaces the annotation models with the result. Only one request is outstanding at a time: each
 * fetch cancels the previous PendingCall, and a failure other than cancellation reschedules after
 * five seconds. The last response is kept so onMapLoaded can rebuild annotations without a new
 * request, and dispose unregisters every listener.
 */
package de.rendavia.mticket.response;

import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.LatLngBounds;
import com.vallato.core.model.ProviderWithGroups;
import com.vallato.core.model.ProviderWithVehicles;
import com.vallato.core.model.SharingMapRequest;
import com.vallato.core.model.SharingMapResponse;
import com.vallato.core.model.VehicleGroup;
import com.vallato.core.model.VehicleType;
import com.vallato.core.model.VehicleWithWalkDuration;
import com.vallato.core.model.Zone;
import com.vallato.map.CameraEvent;
import com.vallato.map.CameraMoveType;
import com.vallato.map.MapView;
import com.vallato.mapannotation.AnnotationSize;
import com.vallato.mapannotation.model.ProviderVehicleAnnotation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SharingMapPresenter implements LoadingCallbacks, MapListener, Disposable, MapCallback<Object> {
    private final MapView mapView;
    private final SharingApi sharingService;
    private final AnnotationManager<Object> annotationManager;
    private final String providerIds;
    private final MapController<Object> mapBinding;
    private final VehicleType vehicleType;
    private final Function2<LatLng, Float, Unit> onMapMoveEnd;
    /**
     * The Handler is bound to the main looper, so refreshes and annotation updates run on the UI
     * thread whichever thread scheduled them.
     */
    private final Handler handler;
    /**
     * A single Runnable instance is reused so removeCallbacks can drop a queued refresh. This
     * keeps at most one refresh waiting at any time.
     */
    private final Runnable refreshRunnable;
    /**
     * The request in flight. It is null before the first fetch, and it is cancelled before each
     * new fetch and by cancelPendingRefresh.
     */
    private PendingCall<SharingMapResponse> pendingRequest;
    /**
     * The latest successful response, kept so onMapLoaded can rebuild annotations. It stays null
     * until the first success.
     */
    private SharingMapResponse lastResponse;

    /**
     * The presenter registers itself as map observer, map listener and cluster listener inside the
     * constructor, so callbacks can arrive immediately. vehicleType is not null-checked and is
     * passed into each request as given.
     */
    public SharingMapPresenter(final MapView mapView, final SharingApi sharingService, final AnnotationManager<Object> annotationManager, final String providerIds, final MapController<Object> mapBinding, final VehicleType vehicleType, final Function2<? super LatLng, ? super Float, Unit> onMapMoveEnd) {
        Intrinsics.checkNotNullParameter(mapView, "view");
        Intrinsics.checkNotNullParameter(sharingService, "service");
        Intrinsics.checkNotNullParameter(annotationManager, "annotationManager");
        Intrinsics.checkNotNullParameter(providerIds, "providerIds");
        Intrinsics.checkNotNullParameter(mapBinding, "mapBinding");
        Intrinsics.checkNotNullParameter(onMapMoveEnd, "onMapMoveEnd");
        this.mapView = mapView;
        this.sharingService = sharingService;
        this.annotationManager = annotationManager;
        this.providerIds = providerIds;
        this.mapBinding = mapBinding;
        this.vehicleType = vehicleType;
        this.onMapMoveEnd = (Function2<LatLng, Float, Unit>) onMapMoveEnd;
        this.handler = new Handler(Looper.getMainLooper());
        this.refreshRunnable = () -> refreshVisibleVehicles(this);
        mapView.addObserver(this);
        mapView.addListener(this);
        mapBinding.addClusterListener(this);
    }

    private final List<Object> buildMapAnnotations(final SharingMapResponse sharingObjects) {
        // With no zoom known yet, nothing is built and an empty list replaces the annotations.
        final Float zoom = this.mapView.getZoom();
        if (zoom == null) {
            return CollectionUtils.emptyList();
        }
        final AnnotationSize annotationSize = AnnotationSize.Companion.fromZoom(zoom);
        // Every size except SMALL draws vehicles and groups in full form.
        final boolean fullSize = annotationSize != AnnotationSize.SMALL;
        final Iterable sharedVehicles = sharingObjects.getSharedVehicles();
        // Each provider yields its own list of vehicle annotations, and these lists are flattened
        // into one below. The size hints only presize the lists.
        final Collection vehicleAnnotations = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sharedVehicles, 10));
        for (final ProviderWithVehicles providerWithVehicles : (Iterable<ProviderWithVehicles>) sharedVehicles) {
            final Iterable vehiclesWithWalkDuration = providerWithVehicles.getVehiclesWithWalkDuration();
            final Collection providerAnnotations = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(vehiclesWithWalkDuration, 10));
            for (final VehicleWithWalkDuration vehicleWithWalkDuration : (Iterable<VehicleWithWalkDuration>) vehiclesWithWalkDuration) {
                providerAnnotations.add(ProviderAnnotationsKt.vehicleAnnotationWithDefaults(vehicleWithWalkDuration, providerWithVehicles.getProvider(), fullSize, annotationSize, 0, null, null, 56, null));
            }
            vehicleAnnotations.add(providerAnnotations);
        }
        final List vehicles = CollectionUtils.flatten(vehicleAnnotations);
        final Iterable sharedGroups = sharingObjects.getSharedGroups();
        final ArrayList groups = new ArrayList<>();
        // Group annotations are appended into one flat list per provider, which has the same
        // effect as the flatten used for vehicles.
        for (final ProviderWithGroups providerWithGroups : (Iterable<ProviderWithGroups>) sharedGroups) {
            final Iterable vehicleGroups = providerWithGroups.getVehicleGroups();
            final Collection groupAnnotations = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(vehicleGroups, 10));
            for (final VehicleGroup vehicleGroup : (Iterable<VehicleGroup>) vehicleGroups) {
                groupAnnotations.add(ProviderAnnotationsKt.vehicleGroupAnnotationWithDefaults(vehicleGroup, providerWithGroups.getProvider(), fullSize, annotationSize, null, null, null, null, 120, null));
            }
            CollectionUtils.addAll(groups, groupAnnotations);
        }
        final Iterable zones = sharingObjects.getZones();
        final Collection zoneItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(zones, 10));
        for (final Zone zone : (Iterable<Zone>) zones) {
            zoneItems.add(new ZoneAnnotation(zone, false, 2, null));
        }
        // This is a side effect of building: whenever the zoom maps to SMALL, the manager is told
        // to activate its selected marker on every build.
        if (annotationSize == AnnotationSize.SMALL) {
            this.annotationManager.activateSelectedMarker();
        }
        // The result order is vehicles, then groups, then zones.
        return CollectionUtils.plus(CollectionUtils.plus(vehicles, groups), zoneItems);
    }

    private final void clearAnnotations() {
        // Setting an empty model list removes every drawn annotation.
        this.annotationManager.setModels(CollectionUtils.emptyList());
    }

    private final void fetchSharingMap(final SharingMapRequest sharingMapRequest, final Function0<Unit> valueProvider) {
        // The older call is cancelled first, so its response can never overwrite newer data.
        final PendingCall<SharingMapResponse> pendingRequest = this.pendingRequest;
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        final PendingCall<SharingMapResponse> sharingMapObjects = this.sharingService.getSharingMapObjects(sharingMapRequest);
        // On success the handler stores the response and redraws from it. The response is stored
        // even when building yields nothing because the zoom is unknown, so onMapLoaded can use it
        // later.
        final class SharingResponseHandler extends Lambda implements Function1 {
            public final void onResponse(final SharingMapResponse response) {
                SharingMapPresenter.access$setLastResponse$p(SharingMapPresenter.this, response);
                final AnnotationManager manager = SharingMapPresenter.access$getAnnotationManager$p(SharingMapPresenter.this);
                final SharingMapPresenter presenter = SharingMapPresenter.this;
                Intrinsics.checkNotNullExpressionValue(response, "response");
                manager.setModels(SharingMapPresenter.access$buildMapAnnotations(presenter, response));
            }

            @Override
            public Object invoke(final Object o) {
                onResponse((SharingMapResponse) o);
                return Unit.INSTANCE;
            }

            SharingResponseHandler() {
                super(1);
            }
        }
        // Failures go through NotCanceledCallback, so the retry action runs only for real failures
        // and not for the cancellations done above.
        sharingMapObjects.enqueue(Callbacks.create$default(new SharingResponseHandler(), new NotCanceledCallback(valueProvider), null, 4, null));
        final Unit unit = Unit.INSTANCE;
        // The new call is remembered only after it is enqueued. A later fetch or
        // cancelPendingRefresh cancels exactly this call.
        this.pendingRequest = sharingMapObjects;
    }

    /**
     * Cancels both the queued runnable and the in-flight request, then posts anew. For example,
     * with camera moves at 0 ms and 200 ms and a 300 ms delay, the first post is dropped and one
     * refresh runs at 500 ms.
     */
    private final void scheduleRefresh(final long n) {
        this.cancelPendingRefresh();
        this.handler.postDelayed(this.refreshRunnable, n);
    }

    /**
     * Bit 0 of the mask marks an omitted delay, which becomes 0.
     */
    static void scheduleRefresh$default(final SharingMapPresenter sharingMapPresenter, final long n, final int mask, final Object marker) {
        sharingMapPresenter.scheduleRefresh((mask & 1) != 0 ? 0L : n);
    }

    /**
     * Runs on the main thread from refreshRunnable. Without visible bounds no request is sent and
     * no retry is scheduled, so the next camera event has to trigger it.
     */
    private static final void refreshVisibleVehicles(final SharingMapPresenter sharingMapPresenter) {
        Intrinsics.checkNotNullParameter(sharingMapPresenter, "this$0");
        final LatLngBounds visibleBounds = sharingMapPresenter.mapView.getVisibleBounds();
        final String providerIds = sharingMapPresenter.providerIds;
        if (visibleBounds != null) {
            // On failure other than cancellation, try again after five seconds
            final class RefreshRequestCallback extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    retryLater();
                    return Unit.INSTANCE;
                }

                public final void retryLater() {
                    // The retry goes through scheduleRefresh, so a camera move within those five
                    // seconds replaces it with the normal 300 ms refresh.
                    SharingMapPresenter.access$postRefresh(sharingMapPresenter, 5000L);
                }

                RefreshRequestCallback() {
                    super(0);
                }
            }
            // The request covers the north-east and south-west corners of the visible bounds and
            // passes the provider id string unchanged.
            final SharingMapRequest sharingMapRequest = new SharingMapRequest(visibleBounds.getNorthEast(), visibleBounds.getSouthWest(), providerIds, sharingMapPresenter.vehicleType, null);
            sharingMapPresenter.fetchSharingMap(sharingMapRequest, new RefreshRequestCallback());
        }
    }

    /**
     * Annotations are cleared before the immediate refresh, so markers from the previous state
     * disappear while new data loads.
     */
    private final void resetAndRefresh() {
        this.cancelPendingRefresh();
        this.clearAnnotations();
        scheduleRefresh$default(this, 0L, 1, null);
    }

    private final void cancelPendingRefresh() {
        // Removing the queued runnable and cancelling the request together stops both pending
        // kinds of work. A null request, before any fetch, is skipped.
        this.handler.removeCallbacks(this.refreshRunnable);
        final PendingCall<SharingMapResponse> pendingRequest = this.pendingRequest;
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
    }

    @Override
    public void dismiss() {
        this.cancelPendingRefresh();
        this.clearAnnotations();
    }

    @Override
    public void dispose() {
        this.mapView.removeListener(this);
        this.mapView.removeObserver(this);
        this.mapBinding.removeClusterListener(this);
        this.cancelPendingRefresh();
    }

    @Override
    public void onCameraMoved(final CameraEvent cameraEvent) {
        Intrinsics.checkNotNullParameter(cameraEvent, "reason");
        // The 300 ms delay debounces bursts of camera events into one request.
        this.scheduleRefresh(300L);
    }

    @Override
    public void onMapDestroyed() {
        this.cancelPendingRefresh();
    }

    @Override
    public void onMapIdle() {
        // The center and zoom are reported only when both are known. The refresh is scheduled
        // either way.
        final LatLng visibleCenter = this.mapView.getVisibleCenter();
        if (visibleCenter != null) {
            final Float zoom = this.mapView.getZoom();
            if (zoom != null) {
                this.onMapMoveEnd.invoke(visibleCenter, zoom);
            }
        }
        this.scheduleRefresh(300L);
    }

    @Override
    public void onMapLoaded() {
        final Float zoom = this.mapView.getZoom();
        // Redraws from the cached response only when the zoom is below 14.5. At 14.5 or higher,
        // with an unknown zoom, or with no cached response, nothing happens.
        if (zoom != null && 14.5f > zoom) {
            if (this.lastResponse != null) {
                this.annotationManager.setModels(this.buildMapAnnotations(this.lastResponse));
            }
        }
    }

    @Override
    public void onModelsSelected(final List<?> list) {
        Intrinsics.checkNotNullParameter(list, "models");
        // Among the selected models only vehicle annotations count. Groups, zones and other models
        // are ignored.
        final ArrayList<Object> vehicleAnnotations = new ArrayList<>();
        for (final Object model : list) {
            if (model instanceof ProviderVehicleAnnotation) {
                vehicleAnnotations.add(model);
            }
        }
        final ProviderVehicleAnnotation providerVehicleAnnotation = (ProviderVehicleAnnotation) CollectionUtils.firstOrNull(vehicleAnnotations);
        // The camera animates to the first selected vehicle's location, and nothing moves when no
        // vehicle was selected.
        if (providerVehicleAnnotation != null) {
            this.mapView.animateCamera(providerVehicleAnnotation.getVehicle().getLocation(), 500, 17.0f, null, 0, 0, 0, 0);
        }
    }

    @Override
    public void onPolygonSelected(final String s) {
        // This and the following MapListener callbacks forward to the interface defaults and add
        // no behaviour here.
        MapListener.MapListenerDefaults.onPolygonSelected(this, s);
    }

    @Override
    public void onPolygonsCleared() {
        MapListener.MapListenerDefaults.onPolygonsCleared(this);
    }

    @Override
    public void onMapClick(final LatLng latLng, final Point point) {
        MapListener.MapListenerDefaults.onMapClick(this, latLng, point);
    }

    @Override
    public void onMapLongPress(final LatLng latLng, final Point point) {
        MapListener.MapListenerDefaults.onMapLongPress(this, latLng, point);
    }

    @Override
    public void onMapReset() {
        MapListener.MapListenerDefaults.onMapReset(this);
    }

    @Override
    public void onMarkerInfoClicked(final String s) {
        MapListener.MapListenerDefaults.onMarkerInfoClicked(this, s);
    }

    @Override
    public void onMarkerSelected(final String s) {
        MapListener.MapListenerDefaults.onMarkerSelected(this, s);
    }

    @Override
    public void onMarkerDeselected(final String s) {
        MapListener.MapListenerDefaults.onMarkerDeselected(this, s);
    }

    @Override
    public void onMarkersChanged(final List<String> list) {
        MapListener.MapListenerDefaults.onMarkersChanged(this, list);
    }

    @Override
    public void onUserLocationChanged(final Location location) {
        MapListener.MapListenerDefaults.onUserLocationChanged(this, location);
    }

    @Override
    public void onCameraMoveStarted(final CameraMoveType cameraMoveType) {
        MapListener.MapListenerDefaults.onCameraMoveStarted(this, cameraMoveType);
    }

    /**
     * These static accessors let the local callback classes reach private members of the
     * presenter.
     */
    public static final AnnotationManager access$getAnnotationManager$p(final SharingMapPresenter sharingMapPresenter) {
        return sharingMapPresenter.annotationManager;
    }

    public static final void access$postRefresh(final SharingMapPresenter sharingMapPresenter, final long n) {
        sharingMapPresenter.scheduleRefresh(n);
    }

    public static final void access$setLastResponse$p(final SharingMapPresenter sharingMapPresenter, final SharingMapResponse lastResponse) {
        sharingMapPresenter.lastResponse = lastResponse;
    }

    public static final List access$buildMapAnnotations(final SharingMapPresenter sharingMapPresenter, final SharingMapResponse response) {
        return sharingMapPresenter.buildMapAnnotations(response);
    }

    @Override
    public void setLoading(final boolean b) {
        this.resetAndRefresh();
    }

    public final void refreshWithOptionalDelay(final boolean b) {
        // Passing true waits the usual 300 ms debounce, and passing false refreshes at once.
        this.scheduleRefresh(b ? 300L : 0L);
    }
}
