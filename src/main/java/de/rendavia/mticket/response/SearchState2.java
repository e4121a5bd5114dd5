/*
 * Models the states of a stop-departure load. Loading is a single shared object, Loaded carries
 * the stops, a realtime response id and an inactive-stop flag, and Error wraps a
 * TransportDataState. Callers tell the states apart with instanceof. Loaded and Error define
 * equals and hashCode, so two Loaded or two Error values built from equal data compare equal.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.StopWithSchedulesWithDepartures;
import com.vallato.pt.publictransport.TransportDataState;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SearchState2 {

    public static final class Error extends SearchState2 {
        private final TransportDataState error;

        public Error(TransportDataState transportDataState) {
            super(null);
            Intrinsics.f(transportDataState, "error");
            this.error = transportDataState;
        }

        public final TransportDataState getError() {
            return this.error;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            // Uses == rather than equals, so two Errors are equal only when they hold the same
            // TransportDataState object.
            return this.error == ((Error) other).error;
        }

        public int hashCode() {
            return this.error.hashCode();
        }

        public String toString() {
            return "Error(error=" + this.error + ")";
        }
    }

    public static final class Loaded extends SearchState2 {
        private final boolean showInactiveStops;
        private final List<StopWithSchedulesWithDepartures> stops;
        private final String realtimeResponseId;

        /**
         * Arguments come in the order stops, realtimeResponseId, showInactiveStops; copy and
         * copyWithDefaults$default use the same order.
         */
        public Loaded(List<StopWithSchedulesWithDepartures> list, String str, boolean z) {
            super(null);
            Intrinsics.f(list, "stopWithSchedulesWithDepartures");
            Intrinsics.f(str, "realtimeResponseId");
            this.stops = list;
            this.realtimeResponseId = str;
            this.showInactiveStops = z;
        }

        /**
         * Each bit in i takes one argument from loaded instead of the one passed: 1 for stops, 2
         * for realtimeResponseId, 4 for showInactiveStops. Example: i = 5 keeps the given str but
         * takes stops and the flag from loaded.
         */
        public static Loaded copyWithDefaults$default(Loaded loaded, List list, String str, boolean z, int i, Object obj) {
            if ((i & 1) != 0) {
                list = loaded.stops;
            }
            if ((i & 2) != 0) {
                str = loaded.realtimeResponseId;
            }
            if ((i & 4) != 0) {
                z = loaded.showInactiveStops;
            }
            return loaded.copy(list, str, z);
        }

        public final String getRealtimeResponseId() {
            return this.realtimeResponseId;
        }

        public final boolean getShowInactiveStops() {
            return this.showInactiveStops;
        }

        public final List<StopWithSchedulesWithDepartures> getStops() {
            return this.stops;
        }

        public final Loaded copy(List<StopWithSchedulesWithDepartures> list, String str, boolean z) {
            Intrinsics.f(list, "stopWithSchedulesWithDepartures");
            Intrinsics.f(str, "realtimeResponseId");
            return new Loaded(list, str, z);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Loaded)) {
                return false;
            }
            Loaded loaded = (Loaded) other;
            if (!Intrinsics.b(this.stops, loaded.stops)) {
                return false;
            }
            if (!Intrinsics.b(this.realtimeResponseId, loaded.realtimeResponseId)) {
                return false;
            }
            return this.showInactiveStops == loaded.showInactiveStops;
        }

        public int hashCode() {
            // Combines the fields with factor 31, and the flag adds 1 or 0. Example: stops hash 2,
            // id hash 3 and flag true give ((2*31)+3)*31 + 1 = 2016.
            int hashCode = ((this.stops.hashCode() * 31) + this.realtimeResponseId.hashCode()) * 31;
            boolean z = this.showInactiveStops;
            int i = 0;
            if (z) {
                i = 1;
            }
            return hashCode + i;
        }

        public String toString() {
            return "Loaded(stopWithSchedulesWithDepartures=" + this.stops + ", realtimeResponseId=" + this.realtimeResponseId + ", showInactiveStops=" + this.showInactiveStops + ")";
        }
    }

    /**
     * Reached through the marker constructor below, which each nested state calls with null.
     */
    private SearchState2() {
    }

    public static final class Loading extends SearchState2 {
        /**
         * The constructor is private, so INSTANCE is the only Loading object and the identity
         * equals it inherits is enough.
         */
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super(null);
        }
    }

    public SearchState2(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
