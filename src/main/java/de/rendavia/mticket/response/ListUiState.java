/*
 * Models the nearby stops list as three states: the Idle singleton, Loaded with one response's
 * stops, and Failed with a TransportDataState. Every subclass calls the marker constructor with
 * null. Loaded and Failed are value types with their own equals, hashCode and toString; Idle
 * relies on its single instance.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.StopWithSchedulesWithDepartures;
import com.vallato.pt.publictransport.TransportDataState;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What the nearby stops list shows: nothing loaded yet, the loaded stops, or why none could be
 * shown.
 */
public abstract class ListUiState {
    private ListUiState() {
    }

    /**
     * Only delegates to the private constructor; the marker is ignored.
     */
    public ListUiState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Idle extends ListUiState {
        /**
         * Idle has no fields, so this one instance stands for every idle state.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    /**
     * The stops of one response, its id for analytics, and whether stops with no departure soon
     * are shown too.
     */
    public static final class Loaded extends ListUiState {
        private final List<StopWithSchedulesWithDepartures> stops;
        private final String realtimeResponseId;
        private final boolean showInactiveStops;

        public Loaded(List<StopWithSchedulesWithDepartures> stops, String realtimeResponseId, boolean showInactiveStops) {
            super(null);
            // Stops and response id are required; null for either throws here.
            Intrinsics.checkNotNullParameter(stops, "stops");
            Intrinsics.checkNotNullParameter(realtimeResponseId, "realtimeResponseId");
            this.stops = stops;
            this.realtimeResponseId = realtimeResponseId;
            this.showInactiveStops = showInactiveStops;
        }

        /**
         * Each set bit in mask keeps this item's value: 1 stops, 2 realtimeResponseId,
         * 4 showInactiveStops.
         */
        public static Loaded copyWithDefaults(Loaded loaded, List<StopWithSchedulesWithDepartures> stops, String realtimeResponseId, boolean showInactiveStops, int mask, Object marker) {
            // The marker is ignored. For example, mask 5 keeps loaded's stops and
            // showInactiveStops and takes the passed realtimeResponseId.
            return new Loaded(
                    (mask & 1) != 0 ? loaded.stops : stops,
                    (mask & 2) != 0 ? loaded.realtimeResponseId : realtimeResponseId,
                    (mask & 4) != 0 ? loaded.showInactiveStops : showInactiveStops);
        }

        /**
         * Returns the same list instance that was given to the constructor.
         */
        public final List<StopWithSchedulesWithDepartures> getStopsWithSchedules() {
            return this.stops;
        }

        /**
         * Returns realtimeResponseId.
         */
        public final String getAnalyticsValue() {
            return this.realtimeResponseId;
        }

        /**
         * Returns showInactiveStops.
         */
        public final boolean getLoading() {
            return this.showInactiveStops;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Loaded)) {
                return false;
            }
            Loaded that = (Loaded) other;
            // The stops lists are compared element by element through List.equals.
            return Intrinsics.areEqual(this.stops, that.stops)
                    && Intrinsics.areEqual(this.realtimeResponseId, that.realtimeResponseId)
                    && this.showInactiveStops == that.showInactiveStops;
        }

        @Override
        public int hashCode() {
            // Combines the fields with the multiplier 31; the flag adds 1 when true and 0 when
            // false.
            return (this.stops.hashCode() * 31 + this.realtimeResponseId.hashCode()) * 31 + (this.showInactiveStops ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Loaded(stops=" + this.stops + ", realtimeResponseId=" + this.realtimeResponseId + ", showInactiveStops=" + this.showInactiveStops + ")";
        }
    }

    public static final class Failed extends ListUiState {
        private final TransportDataState error;

        public Failed(TransportDataState error) {
            super(null);
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public final TransportDataState getError() {
            return this.error;
        }

        @Override
        public boolean equals(Object other) {
            // The errors are compared with ==, so two Failed states are equal only when they hold
            // the same TransportDataState instance.
            return this == other || (other instanceof Failed && this.error == ((Failed) other).error);
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            return "Failed(error=" + this.error + ")";
        }
    }
}
