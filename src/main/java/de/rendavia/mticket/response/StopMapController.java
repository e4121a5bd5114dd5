/*
 * Drives the map shown for a single stop by merging the stop marker, its exits, a walking path and
 * live vehicle positions into one list for the AnnotationManager. The constructor registers with
 * the MapView, draws the stop at once and widens the legal padding. onMapLoaded and setLoading
 * rebuild the exits for the current zoom. setLoading also starts a repeating vehicle-position
 * request through TransitService, whose results, filtered by schedule id, feed a
 * VehiclePositionTracker. dismiss pauses that request, setEnabledFilters resumes it, and dispose
 * unregisters and stops everything and narrows the padding.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.Stop;
import com.vallato.core.model.StopWithSchedules;
import com.vallato.core.model.TransitVehiclePosition;
import com.vallato.core.model.TransitVehiclePositionsWithSchedule;
import com.vallato.core.model.WalkPath;
import com.vallato.map.CameraEvent;
import com.vallato.map.CameraMoveType;
import com.vallato.map.MapView;
import com.vallato.mapannotation.AnnotationSize;
import com.vallato.mapannotation.model.EntranceType;
import com.vallato.mapannotation.model.StopAnnotation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class StopMapController implements LoadingCallbacks, MapListener, Disposable {
    /**
     * Every change to any annotation source pushes the full combined list here through setModels,
     * not just the changed part.
     */
    private final AnnotationManager<Object> annotationManager;
    private final MapView mapView;
    private final NetworkMonitor networkStateReceiver;
    private final StopWithSchedules stopWithSchedules;
    private final TransitService transitService;
    /**
     * Repeating vehicle-position request; null until setLoading first runs, and disposed and
     * replaced on every later call.
     */
    private RepeatingTask vehicleJob;
    /**
     * Tracker holding vehicle annotations from the latest positions; setLoading creates it with a
     * callback that pushes the combined list again.
     */
    private VehiclePositionTracker refreshJob;
    private final Context context;
    /**
     * Main-looper handler passed to both the tracker and the repeating request.
     */
    private final Handler handler;
    /**
     * At most one entry for the stop itself, since listOfNotNull drops a null result; it is fixed
     * at construction.
     */
    private final List<StopAnnotation> stopAnnotations;
    /**
     * Exit markers, replaced on each zoom-dependent pass in buildExitAnnotations.
     */
    private List<? extends Object> exitAnnotations;
    /**
     * Zero or one polyline, set only by setWalkPath.
     */
    private List<? extends Object> vehicleAnnotations;
    /**
     * Schedule ids whose vehicles are kept. The list starts empty, so no vehicle passes the filter
     * until setEnabledFilters is called.
     */
    private List<String> enabledFilters;
    /**
     * Receives the visible centre and zoom once the map has loaded.
     */
    private final Function2<LatLng, Float, Unit> onMapMoveEnd;

    public StopMapController(Context context, MapView mapView, StopWithSchedules stopWithSchedules, NetworkMonitor networkStateReceiver, TransitService transitService, AnnotationManager<Object> annotationManager, Function2<? super LatLng, ? super Float, Unit> onMapMoveEnd) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mapView, "view");
        Intrinsics.checkNotNullParameter(stopWithSchedules, "stopWithSchedules");
        Intrinsics.checkNotNullParameter(networkStateReceiver, "networkStateReceiver");
        Intrinsics.checkNotNullParameter(transitService, "service");
        Intrinsics.checkNotNullParameter(annotationManager, "annotationManager");
        Intrinsics.checkNotNullParameter(onMapMoveEnd, "onMapMoveEnd");
        this.context = context;
        this.mapView = mapView;
        this.stopWithSchedules = stopWithSchedules;
        this.networkStateReceiver = networkStateReceiver;
        this.transitService = transitService;
        this.annotationManager = annotationManager;
        this.onMapMoveEnd = (Function2<LatLng, Float, Unit>) onMapMoveEnd;
        this.handler = new Handler(Looper.getMainLooper());
        // The stop annotation is built once, large-sized, with both boolean flags false.
        this.stopAnnotations = CollectionsKt.listOfNotNull(TransportIngredientsKt.createStopAnnotation(stopWithSchedules, false, AnnotationSize.LARGE, false));
        this.exitAnnotations = CollectionsKt.emptyList();
        this.vehicleAnnotations = CollectionsKt.emptyList();
        this.enabledFilters = CollectionsKt.emptyList();
        // Registers as observer and listener; dispose removes both in reverse order.
        mapView.addObserver(this);
        mapView.addListener(this);
        // Draws the stop right away, before the map reports loaded; exits, walk path and vehicles
        // are still empty at this point.
        annotationManager.setModels(collectAnnotations());
        applyWidePadding();
    }

    /**
     * Static accessors through which the local classes in setLoading reach this controller's
     * private state.
     */
    public static AnnotationManager access$getAnnotationManager$p(StopMapController stopMapController) {
        return stopMapController.annotationManager;
    }

    public static List access$getAnnotations(StopMapController stopMapController) {
        return stopMapController.collectAnnotations();
    }

    public static List access$getEnabledFilters$p(StopMapController stopMapController) {
        return stopMapController.enabledFilters;
    }

    public static VehiclePositionTracker access$getRefreshJob$p(StopMapController stopMapController) {
        return stopMapController.refreshJob;
    }

    public static TransitService access$getTransitService$p(StopMapController stopMapController) {
        return stopMapController.transitService;
    }

    public static StopWithSchedules access$getStopWithSchedules$p(StopMapController stopMapController) {
        return stopMapController.stopWithSchedules;
    }

    /**
     * 4 dp legal padding per side, applied when the controller is disposed.
     */
    private final void applyNarrowPadding() {
        this.mapView.setLegalPaddingLeft(DimensionUtils.dpToPx(this.context, 4));
        this.mapView.setLegalPaddingRight(DimensionUtils.dpToPx(this.context, 4));
    }

    /**
     * 16 dp legal padding per side while the controller is active.
     */
    private final void applyWidePadding() {
        this.mapView.setLegalPaddingLeft(DimensionUtils.dpToPx(this.context, 16));
        this.mapView.setLegalPaddingRight(DimensionUtils.dpToPx(this.context, 16));
    }

    /**
     * Rebuilds exit markers for a zoom and redraws. A null zoom counts as 15, above the 14.5
     * threshold, so exits show as entrance gates. Zoom 14 gives markers in color primary2 with
     * value 3, and zoom exactly 14.5 already gives ENTRANCE gates.
     */
    private final void buildExitAnnotations(StopWithSchedules stop, Float cameraZoom) {

        float f;
        if (cameraZoom == null) {
            f = 15.0f;
        } else {
            f = cameraZoom.floatValue();
        }
        Iterable<Stop> exits = stop.getStop().getExits();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(exits, 10));
        for (final Stop exit : exits) {
            // Below zoom 14.5 exits are drawn as small dots, above it as entrance icons.
            arrayList.add(14.5f > f ? new MapItemModel(exit.getLocation(), ContextUtilsKt.getColor(this.context, com.vallato.pt.R.color.primary2), 3.0f) : new PlatformGateModel(EntranceType.ENTRANCE, exit.getLocation()));
        }
        this.exitAnnotations = arrayList;
        // Redraws everything, since the manager receives the combined list rather than the exits
        // alone.
        this.annotationManager.setModels(collectAnnotations());
    }

    /**
     * Builds a new list in a fixed order: stop, exits, walk path, then tracker vehicles. With no
     * tracker yet, the vehicle part is empty.
     */
    private final List<Object> collectAnnotations() {
        List<Object> plus = CollectionsKt.plus((Collection) CollectionsKt.plus(this.stopAnnotations, (Iterable) this.exitAnnotations), (Iterable) this.vehicleAnnotations);
        VehiclePositionTracker vehiclePositionTracker = this.refreshJob;
        List<Object> annotations = vehiclePositionTracker == null ? null : vehiclePositionTracker.getAnnotations();
        if (annotations == null) {
            annotations = CollectionsKt.emptyList();
        }
        return CollectionsKt.plus((Collection) plus, (Iterable) annotations);
    }

    /**
     * Apart from onMapLoaded, every MapListener callback here defers to the interface defaults.
     */
    @Override
    public void onCameraMoveStarted(CameraMoveType cameraMoveType) {
        MapListener.Defaults.onCameraMoveStarted(this, cameraMoveType);
    }

    @Override
    public void onCameraMoved(CameraEvent cameraEvent) {
        MapListener.Defaults.onCameraMoved(this, cameraEvent);
    }

    /**
     * Pauses vehicle polling without disposing it, so setEnabledFilters can resume it later; the
     * current annotations stay on the map.
     */
    @Override
    public void dismiss() {
        RepeatingTask job = this.vehicleJob;
        if (job != null) {
            job.pause();
        }
    }

    /**
     * Detaches from the map before tearing down the jobs, so no map callbacks arrive mid-teardown.
     * The fields keep the disposed objects until setLoading replaces them.
     */
    @Override
    public void dispose() {
        this.mapView.removeListener(this);
        this.mapView.removeObserver(this);
        RepeatingTask job = this.vehicleJob;
        if (job != null) {
            job.dispose();
        }
        VehiclePositionTracker vehiclePositionTracker = this.refreshJob;
        if (vehiclePositionTracker != null) {
            vehiclePositionTracker.dispose();
        }
        applyNarrowPadding();
    }

    @Override
    public void onMapClick(LatLng latLng, Point point) {
        MapListener.Defaults.onMapClick(this, latLng, point);
    }

    @Override
    public void onMapDestroyed() {
        MapListener.Defaults.onMapDestroyed(this);
    }

    @Override
    public void onMapIdle() {
        MapListener.Defaults.onMapIdle(this);
    }

    /**
     * Acts only when the map reports both a visible centre and a zoom; it then passes them to
     * onMapMoveEnd and redraws the exits for that zoom.
     */
    @Override
    public void onMapLoaded() {
        LatLng visibleCenter = this.mapView.getVisibleCenter();
        Float zoom = this.mapView.getZoom();
        if (visibleCenter != null && zoom != null) {
            this.onMapMoveEnd.invoke(visibleCenter, zoom);
            buildExitAnnotations(this.stopWithSchedules, zoom);
        }
    }

    @Override
    public void onMapLongPress(LatLng latLng, Point point) {
        MapListener.Defaults.onMapLongPress(this, latLng, point);
    }

    @Override
    public void onMapReset() {
        MapListener.Defaults.onMapReset(this);
    }

    @Override
    public void onMarkerDeselected(String str) {
        MapListener.Defaults.onMarkerDeselected(this, str);
    }

    @Override
    public void onMarkerInfoClicked(String str) {
        MapListener.Defaults.onMarkerInfoClicked(this, str);
    }

    @Override
    public void onMarkerSelected(String str) {
        MapListener.Defaults.onMarkerSelected(this, str);
    }

    @Override
    public void onMarkersChanged(List<String> list) {
        MapListener.Defaults.onMarkersChanged(this, list);
    }

    @Override
    public void onPolygonSelected(String str) {
        MapListener.Defaults.onPolygonSelected(this, str);
    }

    @Override
    public void onPolygonsCleared() {
        MapListener.Defaults.onPolygonsCleared(this);
    }

    @Override
    public void onUserLocationChanged(Location location) {
        MapListener.Defaults.onUserLocationChanged(this, location);
    }

    /**
     * Keeps only the schedule ids of the chosen items. The new filter affects the next poll
     * result, not the vehicles already drawn. If setLoading has created a request, it is resumed,
     * which restarts polling after dismiss.
     */
    public final void setEnabledFilters(final List<PtStopFilterItem> enabledPtStopFilterItems) {
        RepeatingTask job;
        Intrinsics.checkNotNullParameter(enabledPtStopFilterItems, "enabledPtStopFilterItems");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(enabledPtStopFilterItems, 10));
        for (PtStopFilterItem ptStopFilterItems : enabledPtStopFilterItems) {
            arrayList.add(ptStopFilterItems.getScheduleId());
        }
        this.enabledFilters = arrayList;
        if (this.vehicleJob != null && (job = this.vehicleJob) != null) {
            RepeatingTask.Defaults.resume(job, 0L, 1, null);
        }
    }

    /**
     * A null path clears the polyline; otherwise one polyline with default options replaces the
     * previous one, and everything is redrawn.
     */
    public final void setWalkPath(WalkPath walkPath) {
        this.vehicleAnnotations = CollectionsKt.listOfNotNull(walkPath == null ? null : RouteShapeKt.toPolylineOptions$default(walkPath, 0, 1, null));
        this.annotationManager.setModels(collectAnnotations());
    }

    /**
     * Each call redraws the exits for the current zoom and restarts vehicle tracking from scratch.
     * The old tracker and the old request are disposed before their replacements start, so each
     * controller keeps only one tracker and one repeating request.
     */
    @Override
    public void setLoading(boolean loading) {
        buildExitAnnotations(this.stopWithSchedules, this.mapView.getZoom());
        VehiclePositionTracker vehiclePositionTracker = this.refreshJob;
        if (vehiclePositionTracker != null) {
            vehiclePositionTracker.dispose();
        }
        // Tracker callback that collects every annotation source again, so a vehicle update never
        // drops the stop, the exits or the walk path.
        final class RefreshAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                refreshAnnotations();
                return Unit.INSTANCE;
            }

            public final void refreshAnnotations() {
                StopMapController.access$getAnnotationManager$p(StopMapController.this).setModels(StopMapController.access$getAnnotations(StopMapController.this));
            }

            RefreshAction() {
                super(0);
            }
        }
        // The tracker is stored before polling starts, so every result handled later finds it
        // through access$getRefreshJob$p.
        this.refreshJob = new VehiclePositionTracker(this.handler, new RefreshAction());
        RepeatingTask job = this.vehicleJob;
        if (job != null) {
            job.dispose();
        }
        // Builds a new call for this stop's vehicle positions on each poll, passing null as the
        // second argument.
        final class PositionsRequest extends Lambda<PendingCall<List<TransitVehiclePositionsWithSchedule>>> implements Function0<PendingCall<List<TransitVehiclePositionsWithSchedule>>> {
            @Override
            public final PendingCall<List<TransitVehiclePositionsWithSchedule>> invoke() {
                return StopMapController.access$getTransitService$p(StopMapController.this).getVehiclePositions(StopMapController.access$getStopWithSchedules$p(StopMapController.this).getStop().getId(), null);
            }

            PositionsRequest() {
                super(0);
            }
        }

        // Ignores any result that is not a Success, leaving the previously drawn vehicles in
        // place.
        final class PositionsResultHandler extends Lambda implements Function1 {
            public final void handleResult(Result<? extends List<TransitVehiclePositionsWithSchedule>> result) {
                Intrinsics.checkNotNullParameter(result, "result");
                Result.Success success = result instanceof Result.Success ? (Result.Success) result : null;
                Iterable<TransitVehiclePositionsWithSchedule> positionsWithSchedules = success != null ? (List) success.getValue() : null;
                if (positionsWithSchedules == null) {
                    return;
                }
                // The tracker is read at handling time; if the field is null, the result is
                // dropped.
                VehiclePositionTracker refreshJob = StopMapController.access$getRefreshJob$p(StopMapController.this);
                if (refreshJob != null) {
                    StopMapController stopMapController = StopMapController.this;
                    ArrayList arrayList = new ArrayList();
                    for (TransitVehiclePositionsWithSchedule transitVehiclePositionsWithSchedule : positionsWithSchedules) {
                        Iterable<TransitVehiclePosition> positions = transitVehiclePositionsWithSchedule.getPositions();
                        Collection arrayList2 = new ArrayList();
                        for (Object obj : positions) {
                            TransitVehiclePosition transitVehiclePosition = (TransitVehiclePosition) obj;
                            // The test checks only the schedule id, so a schedule's positions are
                            // all kept or all dropped. With enabled ids [A], schedule A with 3
                            // vehicles and B with 2 keep 3.
                            if (StopMapController.access$getEnabledFilters$p(stopMapController).contains(transitVehiclePositionsWithSchedule.getSchedule().getId())) {
                                arrayList2.add(obj);
                            }
                        }
                        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                        for (Object item : arrayList2) {
                            TransitVehiclePosition it = (TransitVehiclePosition) item;
                            // Each kept position is paired with its schedule before being passed
                            // to the tracker.
                            arrayList3.add(new Pair<>(it, transitVehiclePositionsWithSchedule.getSchedule()));
                        }
                        CollectionsKt.addAll(arrayList, arrayList3);
                    }
                    // All schedules' pairs go to the tracker in one flattened list, drawn as large
                    // annotations.
                    refreshJob.updatePositions(arrayList, AnnotationSize.LARGE);
                }
            }
            @Override
            public Object invoke(Object obj) {
                handleResult((Result) obj);
                return Unit.INSTANCE;
            }

            PositionsResultHandler() {
                super(1);
            }
        }

        // Starts the repeating request on the main handler with the network monitor; each call
        // comes from PositionsRequest and each result goes to PositionsResultHandler.
        this.vehicleJob = PeriodicRefreshKt.scheduleRefreshDefault(this.handler, this.networkStateReceiver, 0L, new PositionsRequest(), new PositionsResultHandler(), 2, null);
    }
}
