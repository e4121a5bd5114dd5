/*
 * Keeps the annotation list for transit vehicles on a map. Each updatePositions call splits the
 * incoming positions into stationary ones, placed where reported, and moving ones. For each moving
 * one, the decoded and resampled track becomes a per-vehicle motion state. refresh samples every
 * state, appends the results to the stationary annotations and calls onUpdate. With moving
 * vehicles, refresh runs from a 1000 ms repeating task created with the handler; otherwise it runs
 * once immediately. dispose stops the task and turns later calls into no-ops.
 */
package de.rendavia.mticket.response;

import android.os.Handler;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.Schedule;
import com.vallato.core.model.TransitVehiclePosition;
import com.vallato.mapannotation.AnnotationSize;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class VehiclePositionTracker implements Disposable {
    private List<? extends Object> annotations;
    /**
     * Set only by dispose; once it is true, updatePositions and cancelRefresh return without doing
     * anything.
     */
    private boolean disposed;
    private final Handler handler;
    private final Function0<Unit> onUpdate;
    private Disposable refreshDisposable;
    /**
     * Motion state per vehicle id for the moving vehicles of the latest update; refresh samples
     * these.
     */
    private Map<String, MovingVehicleState> trackers;

    /**
     * Repeating-task callback that holds one update's stationary annotations, schedules by vehicle
     * id and size, and refreshes with them before calling the continuation it receives.
     */
    static final class RefreshCallback extends Lambda implements Function1 {
        final Map<String, Schedule> $schedulesByVehicle;
        final AnnotationSize $size;
        final List<VehicleAnnotation> $stationaryAnnotations;
        final VehiclePositionTracker this$0;

        RefreshCallback(VehiclePositionTracker vehiclePositionTracker, List<VehicleAnnotation> list, Map<String, Schedule> map, AnnotationSize annotationSize) {
            super(1);
            this.this$0 = vehiclePositionTracker;
            this.$stationaryAnnotations = list;
            this.$schedulesByVehicle = map;
            this.$size = annotationSize;
        }

        @Override
        public Object invoke(Object obj) {
            invoke((Function0) obj);
            return Unit.INSTANCE;
        }

        public final void invoke(Function0<Unit> function0) {
            Intrinsics.checkNotNullParameter(function0, "continueRefresh");
            refresh(this.this$0, this.$stationaryAnnotations, this.$schedulesByVehicle, this.$size);
            // The continuation runs only after refresh returns, so an exception in refresh skips
            // it.
            function0.invoke();
        }
    }

    public VehiclePositionTracker(Handler handler2, Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(handler2, "handler");
        Intrinsics.checkNotNullParameter(function0, "onUpdate");
        this.handler = handler2;
        this.onUpdate = function0;
        this.annotations = CollectionsKt.emptyList();
        this.trackers = MapsKt.emptyMap();
    }

    // Rebuilds the annotations from the stationary ones plus the interpolated positions of the tracked vehicles.
    private static void refresh(VehiclePositionTracker tracker, List<VehicleAnnotation> stationaryAnnotations, Map<String, Schedule> schedulesByVehicle, AnnotationSize annotationSize) {
        Map<String, MovingVehicleState> map = tracker.trackers;
        Collection map2 = new ArrayList(map.size());
        for (Map.Entry<String, MovingVehicleState> entry : map.entrySet()) {
            String str = entry.getKey();
            // Each state is sampled 1000 ms ahead of the current time, the same figure as the task
            // period.
            TrackPosition positionAt = entry.getValue().getPositionAt(System.currentTimeMillis() + 1000L);
            // getValue throws for a vehicle id without a schedule; trackers and the schedule map
            // are both built from the same moving positions, so every tracked id has one.
            Schedule schedule = MapsKt.getValue(schedulesByVehicle, str);
            map2.add(new VehicleAnnotation(str, positionAt.getLocation(), positionAt.getAngle(), IconSizeUtil.getTransportIcon(schedule.getTransport()), schedule.getColor(), schedule.getTextColor(), schedule.getName(), annotationSize));
        }
        tracker.annotations = CollectionsKt.plus(stationaryAnnotations, map2);
        tracker.onUpdate.invoke();
    }

    public final List<Object> getAnnotations() {
        // Unchecked cast; the stored list only ever holds VehicleAnnotation objects.
        return (List<Object>) this.annotations;
    }

    public final void updatePositions(List<Pair<TransitVehiclePosition, Schedule>> list, AnnotationSize annotationSize) {
        Intrinsics.checkNotNullParameter(list, "positions");
        Intrinsics.checkNotNullParameter(annotationSize, "size");
        if (!this.disposed) {
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            for (Object next : list) {
                boolean z = true;
                // A position moves only if size is not SMALL and it has a timestamp, a track shape
                // and at least one fractional index. For example, with SMALL every position goes
                // to the stationary list and trackers ends up empty.
                if (annotationSize == AnnotationSize.SMALL || ((TransitVehiclePosition) ((Pair) next).getFirst()).getTimestamp() == null || ((TransitVehiclePosition) ((Pair) next).getFirst()).getTrackShape() == null || !(!((TransitVehiclePosition) ((Pair) next).getFirst()).getTrackShapeMovementFractionalIndices().isEmpty())) {
                    z = false;
                }
                if (z) {
                    arrayList.add(next);
                } else {
                    arrayList2.add(next);
                }
            }
            Pair pair = new Pair(arrayList, arrayList2);
            List list2 = (List) pair.getFirst();
            Iterable<Pair> iterable = (List) pair.getSecond();
            List<VehicleAnnotation> arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Pair pair2 : iterable) {
                TransitVehiclePosition transitVehiclePosition = (TransitVehiclePosition) pair2.getFirst();
                Schedule schedule = (Schedule) pair2.getSecond();
                String vehicleId = transitVehiclePosition.getVehicleId();
                LatLng location = transitVehiclePosition.getLocation();
                Double angle = transitVehiclePosition.getAngle();
                // A missing angle is drawn as 0.
                arrayList3.add(new VehicleAnnotation(vehicleId, location, angle != null ? angle.doubleValue() : 0.0d, IconSizeUtil.getTransportIcon(schedule.getTransport()), schedule.getColor(), schedule.getTextColor(), schedule.getName(), annotationSize));
            }
            // Until the first refresh runs, annotations holds only the stationary vehicles.
            this.annotations = arrayList3;
            long currentTimeMillis = System.currentTimeMillis();
            Iterable<Pair> iterable2 = list2;
            Collection arrayList5 = new ArrayList();
            for (Pair pair3 : iterable2) {
                TransitVehiclePosition transitVehiclePosition2 = (TransitVehiclePosition) pair3.getFirst();
                // The previous state is read from the old map, which is why trackers is replaced
                // only after this loop.
                MovingVehicleState movingVehicleState = this.trackers.get(transitVehiclePosition2.getVehicleId());
                String trackShape = transitVehiclePosition2.getTrackShape();
                Pair pairOf = null;
                List<LatLng> decodePolyline = trackShape != null ? PolylineKt.decodePolyline(trackShape) : null;
                if (decodePolyline != null) {
                    List<TrackPosition> resampledTrack = TrackResamplerKt.resampleTrack(decodePolyline);
                    Long timestamp = transitVehiclePosition2.getTimestamp();
                    if (timestamp != null) {
                        MovingVehicleState movingVehicleState3 = new MovingVehicleState(resampledTrack, timestamp.longValue(), transitVehiclePosition2.getTrackShapeMovementFractionalIndices());
                        if (movingVehicleState != null) {
                            // With an earlier state for this vehicle, the fresh state is blended
                            // with it at the current time; a null blend keeps the fresh state.
                            MovingVehicleState blended = MovingVehicleState.blendWithLatest$default(movingVehicleState, currentTimeMillis, movingVehicleState3, 0, 4, null);
                            if (blended != null) {
                                movingVehicleState3 = blended;
                            }
                        }
                        pairOf = PairFactory.pairOf(transitVehiclePosition2.getVehicleId(), movingVehicleState3);
                    }
                }
                if (pairOf != null) {
                    arrayList5.add(pairOf);
                }
            }
            // Vehicles absent from this update drop out here, and for a repeated vehicle id the
            // later pair wins.
            this.trackers = MapsKt.toMap(arrayList5);
            // Schedules are first keyed by position object, then re-keyed by vehicle id, where
            // again the later entry wins.
            Map positionsMap = MapsKt.toMap(list2);
            Map linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(positionsMap.size()));
            for (Map.Entry entry : (Set<Map.Entry>) positionsMap.entrySet()) {
                linkedHashMap.put(((TransitVehiclePosition) entry.getKey()).getVehicleId(), entry.getValue());
            }
            // The previous task is disposed before a new one is created, so only the latest
            // update's callback is held.
            Disposable disposable = this.refreshDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
            if (!this.trackers.isEmpty()) {
                this.refreshDisposable = RepeatingTasks.create(this.handler, 1000L, new RefreshCallback(this, arrayList3, linkedHashMap, annotationSize));
            } else {
                // With nothing moving, one synchronous refresh publishes the stationary list and
                // calls onUpdate.
                refresh(this, arrayList3, linkedHashMap, annotationSize);
            }
        }
    }

    /**
     * Stops the task and empties trackers and annotations without calling onUpdate.
     */
    public final void cancelRefresh() {
        if (!this.disposed) {
            Disposable disposable = this.refreshDisposable;
            if (disposable != null) {
                disposable.dispose();
            }
            this.refreshDisposable = null;
            this.trackers = MapsKt.emptyMap();
            this.annotations = CollectionsKt.emptyList();
        }
    }

    @Override
    public void dispose() {
        // cancelRefresh must run before disposed is set, because it does nothing once disposed is
        // true.
        cancelRefresh();
        this.disposed = true;
    }
}
