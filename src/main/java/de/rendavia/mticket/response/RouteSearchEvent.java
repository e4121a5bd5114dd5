/*
 * Defines the events for route search as a base type with a private constructor and nested final
 * subclasses. Each subclass reaches the base through super(null). Events without data are
 * singletons exposed as INSTANCE, so they compare by identity. Events that carry one value (a
 * location, a fetch result, a stop or a ticket product group) get value-style equals, hashCode and
 * toString over that single field.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.LatLng;
import com.vallato.core.model.Stop;
import com.vallato.core.model.StopWithSchedulesWithDepartures;
import com.vallato.core.model.TicketProductGroup;
import com.vallato.core.model.TicketProductResponse;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Abstract root of the event types. Code handling an event has to inspect the concrete nested
 * class to learn which event occurred.
 */
@StabilityInferred(parameters = 0)
public abstract class RouteSearchEvent {

    /**
     * Data-less event. The private constructor means INSTANCE is its only object, so reference
     * comparison identifies it.
     */
    @StabilityInferred(parameters = 0)
    public static final class Opened extends RouteSearchEvent {
        public static final Opened INSTANCE = new Opened();

        private Opened() {
            super(null);
        }
    }

    /**
     * Carries a location that may be null, since the constructor does not check it. equals and
     * hashCode both handle the null case.
     */
    @StabilityInferred(parameters = 0)
    public static final class LocationUpdated extends RouteSearchEvent {
        private final LatLng latLng;

        public LocationUpdated(LatLng latLng) {
            super(null);
            this.latLng = latLng;
        }

        public final LatLng getLatLng() {
            return this.latLng;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LocationUpdated)) {
                return false;
            }
            LocationUpdated locationUpdated = (LocationUpdated) obj;
            if (!Intrinsics.areEqual(this.latLng, locationUpdated.latLng)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            LatLng latLng = this.latLng;
            // A null location hashes to 0. Two events with null locations are equal, so they get
            // the same hash.
            return latLng == null ? 0 : latLng.hashCode();
        }

        @Override
        public String toString() {
            return "LocationUpdated(latLng=" + this.latLng + ")";
        }
    }

    /**
     * Carries the outcome of the nearby-stops lookup as a Result wrapping a list of stops with
     * their schedules and departures.
     */
    @StabilityInferred(parameters = 0)
    public static final class NearbyStopsFetched extends RouteSearchEvent {
        private final Result<List<StopWithSchedulesWithDepartures>> result;

        public NearbyStopsFetched(Result<? extends List<StopWithSchedulesWithDepartures>> result) {
            super(null);
            Intrinsics.checkNotNullParameter(result, "result");
            // The cast through raw Result only narrows the wildcard type to the field's type.
            // Generics are erased, so nothing is checked at run time.
            this.result = (Result<List<StopWithSchedulesWithDepartures>>) (Result) result;
        }

        public final Result<List<StopWithSchedulesWithDepartures>> getResult() {
            return this.result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NearbyStopsFetched)) {
                return false;
            }
            NearbyStopsFetched nearbyStopsFetched = (NearbyStopsFetched) obj;
            if (!Intrinsics.areEqual(this.result, nearbyStopsFetched.result)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.result.hashCode();
        }

        @Override
        public String toString() {
            return "NearbyStopsFetched(result=" + this.result + ")";
        }
    }

    /**
     * Data-less singleton, compared by identity like the other INSTANCE events.
     */
    @StabilityInferred(parameters = 0)
    public static final class Retry extends RouteSearchEvent {
        public static final Retry INSTANCE = new Retry();

        private Retry() {
            super(null);
        }
    }

    /**
     * Data-less singleton. It is a separate type from Closed, so handlers can tell the two apart.
     */
    @StabilityInferred(parameters = 0)
    public static final class Dismissed extends RouteSearchEvent {
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
            super(null);
        }
    }

    /**
     * Data-less singleton, distinct from Dismissed.
     */
    @StabilityInferred(parameters = 0)
    public static final class Closed extends RouteSearchEvent {
        public static final Closed INSTANCE = new Closed();

        private Closed() {
            super(null);
        }
    }

    /**
     * Carries the non-null stop chosen as the origin. Equality depends on the stop's own equals.
     */
    @StabilityInferred(parameters = 0)
    public static final class OriginSelected extends RouteSearchEvent {
        private final Stop stop;

        public OriginSelected(Stop stop) {
            super(null);
            Intrinsics.checkNotNullParameter(stop, "stop");
            this.stop = stop;
        }

        public final Stop getStop() {
            return this.stop;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OriginSelected)) {
                return false;
            }
            OriginSelected originSelected = (OriginSelected) obj;
            if (!Intrinsics.areEqual(this.stop, originSelected.stop)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.stop.hashCode();
        }

        @Override
        public String toString() {
            return "OriginSelected(stop=" + this.stop + ")";
        }
    }

    /**
     * Same shape as OriginSelected, but a separate type, so a destination choice never equals an
     * origin choice for the same stop.
     */
    @StabilityInferred(parameters = 0)
    public static final class DestinationSelected extends RouteSearchEvent {
        private final Stop stop;

        public DestinationSelected(Stop stop) {
            super(null);
            Intrinsics.checkNotNullParameter(stop, "stop");
            this.stop = stop;
        }

        public final Stop getStop() {
            return this.stop;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DestinationSelected)) {
                return false;
            }
            DestinationSelected destinationSelected = (DestinationSelected) obj;
            if (!Intrinsics.areEqual(this.stop, destinationSelected.stop)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.stop.hashCode();
        }

        @Override
        public String toString() {
            return "DestinationSelected(stop=" + this.stop + ")";
        }
    }

    /**
     * Carries the outcome of fetching ticket products for the chosen route as a Result of
     * TicketProductResponse.
     */
    @StabilityInferred(parameters = 0)
    public static final class ResultFetched extends RouteSearchEvent {
        private final Result<TicketProductResponse> result;

        public ResultFetched(Result<TicketProductResponse> result) {
            super(null);
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
        }

        public final Result<TicketProductResponse> getResult() {
            return this.result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ResultFetched)) {
                return false;
            }
            ResultFetched resultFetched = (ResultFetched) obj;
            if (!Intrinsics.areEqual(this.result, resultFetched.result)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.result.hashCode();
        }

        @Override
        public String toString() {
            return "ResultFetched(result=" + this.result + ")";
        }
    }

    /**
     * Carries the non-null ticket product group that was tapped. Equality and hashing delegate to
     * the group.
     */
    @StabilityInferred(parameters = 0)
    public static final class GroupTapped extends RouteSearchEvent {
        private final TicketProductGroup group;

        public GroupTapped(TicketProductGroup group) {
            super(null);
            Intrinsics.checkNotNullParameter(group, "group");
            this.group = group;
        }

        public final TicketProductGroup getGroup() {
            return this.group;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GroupTapped)) {
                return false;
            }
            GroupTapped groupTapped = (GroupTapped) obj;
            if (!Intrinsics.areEqual(this.group, groupTapped.group)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.group.hashCode();
        }

        @Override
        public String toString() {
            return "GroupTapped(group=" + this.group + ")";
        }
    }

    /**
     * Data-less singleton, compared by identity.
     */
    @StabilityInferred(parameters = 0)
    public static final class Cleared extends RouteSearchEvent {
        public static final Cleared INSTANCE = new Cleared();

        private Cleared() {
            super(null);
        }
    }

    /**
     * Private, so only the marker constructor below can create subclasses outside this class.
     */
    private RouteSearchEvent() {
    }

    /**
     * Nested subclasses call this with null. The marker is ignored and only separates this
     * signature from the private no-argument one.
     */
    public RouteSearchEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
