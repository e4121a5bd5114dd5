/*
 * Actions for a map view: open search, refresh, reset or animate the camera, record the enabled
 * filter ids, and open the departures of a nearby stop. As in a Kotlin sealed class, the private
 * constructor limits subclasses to the nested ones. Actions that carry data compare by value, and
 * the others are singletons.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.Schedule;
import com.vallato.core.model.StopWithSchedules;
import com.vallato.map.model.MapCameraState;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MapAction {
    /**
     * Private, so only the nested classes can extend MapAction, and they reach it through the
     * marker constructor.
     */
    private MapAction() {
    }

    public MapAction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * OpenSearch, Refreshed and ResetCamera carry no data and share one instance each.
     */
    public static final class OpenSearch extends MapAction {
        public static final OpenSearch instance = new OpenSearch();

        private OpenSearch() {
            super(null);
        }
    }

    public static final class Refreshed extends MapAction {
        public static final Refreshed instance = new Refreshed();

        private Refreshed() {
            super(null);
        }
    }

    /**
     * Wraps a required camera state, and equality and hash follow that state.
     */
    public static final class AnimateMapCameraToState extends MapAction {
        private final MapCameraState state;

        public AnimateMapCameraToState(MapCameraState state) {
            super(null);
            Intrinsics.f(state, "state");
            this.state = state;
        }

        public final MapCameraState getState() {
            return this.state;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AnimateMapCameraToState)) {
                return false;
            }
            return Intrinsics.b(this.state, ((AnimateMapCameraToState) obj).state);
        }

        @Override
        public int hashCode() {
            return this.state.hashCode();
        }

        @Override
        public String toString() {
            return "AnimateMapCameraToState(state=" + this.state + ")";
        }
    }

    public static final class ResetCamera extends MapAction {
        public static final ResetCamera instance = new ResetCamera();

        private ResetCamera() {
            super(null);
        }
    }

    /**
     * Carries the enabled filter ids as one required string, kept exactly as given.
     */
    public static final class TrackFilterItem extends MapAction {
        private final String enabledFilterIds;

        public TrackFilterItem(String enabledFilterIds) {
            super(null);
            Intrinsics.f(enabledFilterIds, "enabledFilterIds");
            this.enabledFilterIds = enabledFilterIds;
        }

        public final String getEnabledFilterIds() {
            return this.enabledFilterIds;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TrackFilterItem)) {
                return false;
            }
            return Intrinsics.b(this.enabledFilterIds, ((TrackFilterItem) obj).enabledFilterIds);
        }

        @Override
        public int hashCode() {
            return this.enabledFilterIds.hashCode();
        }

        @Override
        public String toString() {
            return "TrackFilterItem(enabledFilterIds=" + this.enabledFilterIds + ")";
        }
    }

    /**
     * The stop with its schedules is required, and clickedSchedule may be null.
     */
    public static final class NavigateToNearbyStopDepartures extends MapAction {
        private final Schedule clickedSchedule;

        public NavigateToNearbyStopDepartures(StopWithSchedules stopWithSchedules, Schedule clickedSchedule) {
            super(null);
            Intrinsics.f(stopWithSchedules, "stopWithSchedules");
            this.stopWithSchedules = stopWithSchedules;
            this.clickedSchedule = clickedSchedule;
        }

        public final Schedule getClickedSchedule() {
            return this.clickedSchedule;
        }

        public final StopWithSchedules getStopWithSchedules() {
            return this.stopWithSchedules;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateToNearbyStopDepartures)) {
                return false;
            }
            // Equal only when both the stop and the clicked schedule match, with two null
            // schedules counting as equal.
            if (!Intrinsics.b(this.stopWithSchedules, ((NavigateToNearbyStopDepartures) obj).stopWithSchedules)) {
                return false;
            }
            return Intrinsics.b(this.clickedSchedule, ((NavigateToNearbyStopDepartures) obj).clickedSchedule);
        }

        @Override
        public int hashCode() {
            // Usual 31-multiplier combination: a null schedule adds 0, so the hash is then the
            // stop's hash times 31.
            int hashCode = this.stopWithSchedules.hashCode() * 31;
            Schedule schedule = this.clickedSchedule;
            return hashCode + (schedule == null ? 0 : schedule.hashCode());
        }

        @Override
        public String toString() {
            return "NavigateToNearbyStopDeparturesFragment(stopWithSchedules=" + this.stopWithSchedules + ", clickedSchedule=" + this.clickedSchedule + ")";
        }

        private final StopWithSchedules stopWithSchedules;

        /**
         * Kotlin default-argument constructor: bit value 2 of the mask replaces the schedule with
         * null, so a mask of 2 gives an action for the stop alone.
         */
        public NavigateToNearbyStopDepartures(StopWithSchedules stopWithSchedules, Schedule schedule, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(stopWithSchedules, (i & 2) != 0 ? null : schedule);
        }
    }
}
