/*
 * Draws public transit on a map: track annotations for the chosen transport providers, plus
 * vehicle annotations refreshed periodically from the visible map area. filterTransports picks the
 * providers and stores the ids that the refresh request reads, and setLoading builds the vehicle
 * tracker and the repeating refresh job. Map lifecycle callbacks pause or resume that job, and
 * dispose unregisters everything and clears the annotations. Every change rebuilds one combined
 * model list from the track annotations, the vehicle annotations and the tracker's own
 * annotations, and hands it to the annotation manager.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.vallato.core.model.ColorfulTrack;
import com.vallato.core.model.LatLng;
import com.vallato.core.model.LatLngBounds;
import com.vallato.core.model.MapObjectsRequest;
import com.vallato.core.model.ProviderWithTracks;
import com.vallato.core.model.TransitMapObjectsRequest;
import com.vallato.core.model.TransitMapObjectsResponse;
import com.vallato.core.model.TransitVehiclePositionWithScheduleAndTrack;
import com.vallato.map.MapView;
import com.vallato.mapannotation.model.StopAnnotation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class TransitMapController implements LoadingCallbacks, MapListener, Disposable, MapCallback<Object> {

    /**
     * Receives the full combined model list on each change, never a partial update.
     */
    private final AnnotationManager<Object> annotationManager;

    private final Context context;
    private final List<ProviderWithTracks> providers;
    /**
     * Null until setLoading runs; each setLoading call disposes the previous job and replaces it.
     */
    private RepeatingTask refreshJob;
    /**
     * Last successful refresh result, kept so onMapLoaded can redraw vehicles without a new fetch.
     */
    private TransitMapObjectsResponse transitResponse;

    /**
     * Null until filterTransports runs; while null the refresh request factory yields no request.
     */
    private List<String> transportIds;

    private final MapView mapView;

    private final GeocodeApi ptService;

    private final NetworkMonitor networkMonitor;

    /**
     * Registered for cluster callbacks in the constructor and removed in dispose.
     */
    private final MapController<Object> mapBinding;
    /**
     * Main-looper handler shared by the refresh job and the vehicle tracker.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Built by filterTransports from the selected providers' tracks.
     */
    private List<? extends Object> trackAnnotations = CollectionUtils.emptyList();
    /**
     * Rebuilt from each successful refresh response and emptied by resetVehicles and dispose.
     */
    private List<? extends Object> vehicleAnnotations = CollectionUtils.emptyList();

    /**
     * Null until setLoading creates it; dispose disposes it but keeps the reference.
     */
    private VehiclePositionTracker vehicleTracker = null;

    /**
     * Registers as observer, map listener and cluster listener, then applies the wide legal
     * padding that dispose later narrows; providers is not null-checked, and a null list gives no
     * track annotations.
     */
    public TransitMapController(Context context, MapView view, GeocodeApi ptService, NetworkMonitor networkStateReceiver, AnnotationManager<Object> annotationManager, MapController<Object> mapBinding, List<ProviderWithTracks> providers) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(view, "view");
        Checks.checkNotNullParameter(ptService, "ptService");
        Checks.checkNotNullParameter(networkStateReceiver, "networkStateReceiver");
        Checks.checkNotNullParameter(annotationManager, "annotationManager");
        Checks.checkNotNullParameter(mapBinding, "mapBinding");
        this.context = context;
        this.mapView = view;
        this.ptService = ptService;
        this.networkMonitor = networkStateReceiver;
        this.annotationManager = annotationManager;
        this.mapBinding = mapBinding;
        this.providers = providers;
        view.addObserver(this);
        view.addListener(this);
        mapBinding.addClusterListener(this);
        applyWidePadding();
    }

    public final void filterTransports(List<String> transportIds) {
        Checks.checkNotNullParameter(transportIds, "transportIds");
        // Compares contents, so passing an equal list again skips the rebuild and the refresh
        // resume.
        if (Checks.areEqual(this.transportIds, transportIds)) {
            return;
        }
        List<ProviderWithTracks> list = this.providers;
        List convert;
        // No provider list means no tracks, and trackAnnotations becomes an empty list.
        if (list == null) {
            convert = null;
        } else {
            ArrayList<ProviderWithTracks> oursProviders = new ArrayList<>();
            // Keeps providers whose id is in transportIds; for ids ["a"], providers a and b give
            // only a's tracks.
            for (ProviderWithTracks provider : list) {
                if (transportIds.contains(provider.getProviderId())) {
                    oursProviders.add(provider);
                }
            }
            ArrayList<ColorfulTrack> tracks = new ArrayList<>();
            for (ProviderWithTracks provider : oursProviders) {
                CollectionUtils.addAll(tracks, provider.getTracks());
            }
            convert = new ArrayList<>();
            // One track may yield several annotations; all are flattened into one list.
            for (ColorfulTrack track : tracks) {
                CollectionUtils.addAll(convert, TrackAnnotations.fromTrack(track));
            }
        }
        this.trackAnnotations = convert == null ? CollectionUtils.emptyList() : convert;
        this.annotationManager.setModels(combineAnnotations());
        // Stored after the models are pushed; the refresh request built after this point uses the
        // new ids.
        this.transportIds = transportIds;
        RepeatingTask refreshJob = this.refreshJob;
        if (refreshJob == null) {
            return;
        }
        // Resumes with 0L instead of the 300L used in onMapLoaded, so the next fetch with the new
        // filter comes at once.
        RepeatingTask.Defaults.resume(refreshJob, 0L, 1, null);
    }

    @Override
    public void dispose() {
        this.mapView.removeListener(this);
        this.mapView.removeObserver(this);
        this.mapBinding.removeClusterListener(this);
        RepeatingTask refreshJob = this.refreshJob;
        if (refreshJob != null) {
            refreshJob.dispose();
        }
        this.trackAnnotations = CollectionUtils.emptyList();
        this.vehicleAnnotations = CollectionUtils.emptyList();
        VehiclePositionTracker vehiclePositionTracker = this.vehicleTracker;
        if (vehiclePositionTracker != null) {
            vehiclePositionTracker.dispose();
        }
        // The tracker field is not cleared, so combineAnnotations still asks the disposed tracker
        // for its annotations.
        this.annotationManager.setModels(combineAnnotations());
        applyNarrowPadding();
    }

    @Override
    public void dismiss() {
        RepeatingTask refreshJob = this.refreshJob;
        if (refreshJob != null) {
            refreshJob.pause();
        }
        resetVehicles();
    }

    @Override
    public void onMapLoaded() {
        RepeatingTask refreshJob = this.refreshJob;
        if (refreshJob != null) {
            refreshJob.resume(300L);
        }
        Number zoom = this.mapView.getZoom();
        if (zoom == null) {
            return;
        }
        float floatValue = zoom.floatValue();
        // Below this zoom level the last known vehicles are redrawn with small annotations
        if (14.5f > floatValue) {
            TransitMapObjectsResponse transitMapObjectsResponse = this.transitResponse;
            if (transitMapObjectsResponse != null) {
                updateVehicles(transitMapObjectsResponse, com.vallato.mapannotation.AnnotationSize.SMALL, floatValue);
            }
        }
    }

    @Override
    public void onMapDestroyed() {
        RepeatingTask refreshJob = this.refreshJob;
        if (refreshJob == null) {
            return;
        }
        refreshJob.pause();
    }

    @Override
    public void onMapReset() {
        RepeatingTask refreshJob = this.refreshJob;
        if (refreshJob == null) {
            return;
        }
        refreshJob.pause();
    }

    @Override
    public void setLoading(boolean loading) {
        VehiclePositionTracker vehiclePositionTracker = this.vehicleTracker;
        if (vehiclePositionTracker != null) {
            vehiclePositionTracker.dispose();
        }
        // Callback given to the tracker; it pushes the full combined list, tracker annotations
        // included.
        final class AnnotationsUpdate extends Lambda implements Function0 {
            AnnotationsUpdate() {
                super(0);
            }

            @Override
            public Object invoke() {
                refreshModels();
                return Unit.INSTANCE;
            }

            public final void refreshModels() {
                annotationManager.setModels(combineAnnotations());
            }
        }
        this.vehicleTracker = new VehiclePositionTracker(this.mainHandler, new AnnotationsUpdate());
        RepeatingTask refreshJob = this.refreshJob;
        // Disposes the old job before scheduling the new one, so two jobs never poll at once.
        if (refreshJob != null) {
            refreshJob.dispose();
        }
        // Builds the request for the currently visible map area, or nothing if no transports are selected
        final class ObjectsRequestFactory extends Lambda<ResponseCall<TransitMapObjectsResponse>> implements Function0<ResponseCall<TransitMapObjectsResponse>> {
            ObjectsRequestFactory() {
                super(0);
            }

            @Override
            public final ResponseCall<TransitMapObjectsResponse> invoke() {
                List<String> ids = transportIds;
                if (ids == null) {
                    return null;
                }
                LatLngBounds visibleBounds = mapView.getVisibleBounds();
                if (visibleBounds == null) {
                    return null;
                }
                // The request covers the rectangle between the north-east and south-west corners
                // of the visible area, limited to the selected ids.
                return ptService.getTransitMapObjects(new TransitMapObjectsRequest(new MapObjectsRequest(visibleBounds.getNorthEast(), visibleBounds.getSouthWest()), ids));
            }
        }
        final class ObjectsResponseHandler extends Lambda implements Function1 {
            ObjectsResponseHandler() {
                super(1);
            }

            /**
             * Failures and successes with a null value return early, so the vehicles already shown
             * and the cached response stay unchanged.
             */
            public final void onResult(Result<TransitMapObjectsResponse> result) {
                Checks.checkNotNullParameter(result, "result");
                Result.Success<TransitMapObjectsResponse> success = result instanceof Result.Success ? (Result.Success) result : null;
                TransitMapObjectsResponse response = success == null ? null : success.getValue();
                if (response == null) {
                    return;
                }
                transitResponse = response;
                Number zoom = mapView.getZoom();
                if (zoom != null) {
                    float floatValue = zoom.floatValue();
                    // Annotation size follows the current zoom; with no zoom available the
                    // vehicles are cleared instead.
                    updateVehicles(response, com.vallato.mapannotation.AnnotationSize.Companion.fromZoom(floatValue), floatValue);
                } else {
                    resetVehicles();
                }
            }

            @Override
            public Object invoke(Object o) {
                onResult((Result) o);
                return Unit.INSTANCE;
            }
        }
        // Creates the periodic job on the main handler with the network monitor, the request
        // factory and the response handler.
        this.refreshJob = PeriodicRefreshKt.scheduleRefreshDefault(this.mainHandler, this.networkMonitor, 0L, new ObjectsRequestFactory(), new ObjectsResponseHandler(), 2, null);
    }

    @Override
    public void onModelsSelected(List<? extends Object> models) {
        Checks.checkNotNullParameter(models, "models");
        ArrayList<Object> stopAnnotations = new ArrayList<>();
        for (Object model : models) {
            if (model instanceof StopAnnotation) {
                stopAnnotations.add(model);
            }
        }
        StopAnnotation stopAnnotation = (StopAnnotation) CollectionUtils.firstOrNull(stopAnnotations);
        if (stopAnnotation == null) {
            return;
        }
        // Centers the camera on that stop's location, passing 500 and zoom 17.
        this.mapView.animateCamera(stopAnnotation.getStopWithSchedules().getStop().getLocation(), 500, 17.0f, null, 0, 0, 0, 0);
    }

    @Override
    public void onUserLocationChanged(Location location) {
        MapListener.DefaultImpls.onUserLocationChanged(this, location);
    }

    @Override
    public void onMapIdle() {
        MapListener.DefaultImpls.onMapIdle(this);
    }

    @Override
    public void onMarkerInfoClicked(String id) {
        MapListener.DefaultImpls.onMarkerInfoClicked(this, id);
    }

    @Override
    public void onCameraMoved(com.vallato.map.CameraEvent event) {
        MapListener.DefaultImpls.onCameraMoved(this, event);
    }

    @Override
    public void onMarkersChanged(List<String> ids) {
        MapListener.DefaultImpls.onMarkersChanged(this, ids);
    }

    @Override
    public void onMarkerSelected(String id) {
        MapListener.DefaultImpls.onMarkerSelected(this, id);
    }

    @Override
    public void onMarkerDeselected(String id) {
        MapListener.DefaultImpls.onMarkerDeselected(this, id);
    }

    @Override
    public void onMapClick(LatLng latLng, Point point) {
        MapListener.DefaultImpls.onMapClick(this, latLng, point);
    }

    @Override
    public void onMapLongPress(LatLng latLng, Point point) {
        MapListener.DefaultImpls.onMapLongPress(this, latLng, point);
    }

    @Override
    public void onPolygonSelected(String id) {
        MapListener.DefaultImpls.onPolygonSelected(this, id);
    }

    @Override
    public void onCameraMoveStarted(com.vallato.map.CameraMoveType state) {
        MapListener.DefaultImpls.onCameraMoveStarted(this, state);
    }

    @Override
    public void onPolygonsCleared() {
        MapListener.DefaultImpls.onPolygonsCleared(this);
    }

    private final void resetVehicles() {
        // Cancels the tracker's refresh, pushes models without vehicle annotations and then
        // reactivates the selected marker.
        this.vehicleAnnotations = CollectionUtils.emptyList();
        VehiclePositionTracker vehiclePositionTracker = this.vehicleTracker;
        if (vehiclePositionTracker != null) {
            vehiclePositionTracker.cancelRefresh();
        }
        this.annotationManager.setModels(combineAnnotations());
        this.annotationManager.activateSelectedMarker();
    }

    private final void updateVehicles(TransitMapObjectsResponse transitMapObjectsResponse, com.vallato.mapannotation.AnnotationSize annotationSize, float zoom) {
        // The annotations come from StopAnnotationFactory for the given size and zoom; this method
        // does not call setModels itself.
        this.vehicleAnnotations = StopAnnotationFactory.stopAnnotations(transitMapObjectsResponse, annotationSize, zoom);
        VehiclePositionTracker vehiclePositionTracker = this.vehicleTracker;
        if (vehiclePositionTracker != null) {
            List<TransitVehiclePositionWithScheduleAndTrack> transitVehicles = transitMapObjectsResponse.getTransitVehicles();
            // Pre-sizes the list from the vehicle collection, falling back to 10; it receives one
            // position-and-schedule pair per vehicle, in response order.
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(transitVehicles, 10));
            Iterator<TransitVehiclePositionWithScheduleAndTrack> it = transitVehicles.iterator();
            while (it.hasNext()) {
                TransitVehiclePositionWithScheduleAndTrack transitVehiclePositionWithScheduleAndTrack = it.next();
                arrayList.add(new Pair(transitVehiclePositionWithScheduleAndTrack.getPosition(), transitVehiclePositionWithScheduleAndTrack.getSchedule()));
            }
            vehiclePositionTracker.updatePositions(arrayList, annotationSize);
        }
        // Only for SMALL annotations is the selected marker activated again here.
        if (annotationSize == com.vallato.mapannotation.AnnotationSize.SMALL) {
            this.annotationManager.activateSelectedMarker();
        }
    }

    private final void applyWidePadding() {
        // 16 density-independent units, converted to pixels, on each side while the controller is
        // active.
        this.mapView.setLegalPaddingLeft(DimensionUtils.toPx(this.context, 16));
        this.mapView.setLegalPaddingRight(DimensionUtils.toPx(this.context, 16));
    }

    private final void applyNarrowPadding() {
        // Narrower 4-unit padding, applied when dispose runs.
        this.mapView.setLegalPaddingLeft(DimensionUtils.toPx(this.context, 4));
        this.mapView.setLegalPaddingRight(DimensionUtils.toPx(this.context, 4));
    }

    private final List<Object> combineAnnotations() {
        // Order is track annotations, then vehicle annotations, then the tracker's annotations; no
        // tracker or a null result adds nothing.
        List list = CollectionUtils.plus(this.trackAnnotations, this.vehicleAnnotations);
        VehiclePositionTracker vehiclePositionTracker = this.vehicleTracker;
        List<Object> trackedAnnotations = vehiclePositionTracker == null ? null : vehiclePositionTracker.getAnnotations();
        return CollectionUtils.plus(list, trackedAnnotations == null ? CollectionUtils.emptyList() : trackedAnnotations);
    }
}
