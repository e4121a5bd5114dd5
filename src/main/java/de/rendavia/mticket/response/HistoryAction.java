/*
 * Action values of one abstract type. Dismiss, Load and Refresh take no data and each exists as a
 * single shared instance. TripTapped carries one trip object and TripsFetched a list of
 * HistoryPeriod, and both compare by value.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.HistoryPeriod;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class HistoryAction {
    private HistoryAction() {
    }

    public HistoryAction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Dismiss extends HistoryAction {
        /**
         * The only instance. The private constructor keeps it unique, so comparison by reference
         * is reliable even though equals is not overridden.
         */
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
            super(null);
        }
    }

    public static final class Load extends HistoryAction {
        /**
         * The only instance; Load has no equals override and relies on this uniqueness.
         */
        public static final Load INSTANCE = new Load();

        private Load() {
            super(null);
        }
    }

    public static final class Refresh extends HistoryAction {
        /**
         * The only instance; Refresh has no equals override and relies on this uniqueness.
         */
        public static final Refresh INSTANCE = new Refresh();

        private Refresh() {
            super(null);
        }
    }

    public static final class TripTapped extends HistoryAction {
        /**
         * Typed as Object, so any non-null trip value is accepted.
         */
        private final Object trip;

        public TripTapped(Object trip) {
            super(null);
            Intrinsics.checkNotNullParameter(trip, "trip");
            this.trip = trip;
        }

        public final Object getTrip() {
            return this.trip;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TripTapped)) {
                return false;
            }
            TripTapped tripTapped = (TripTapped) other;
            // Delegates to the trip's own equals, so whether two taps are equal depends on the
            // trip's type.
            return Intrinsics.areEqual(this.trip, tripTapped.trip);
        }

        @Override
        public int hashCode() {
            // No null check is needed, because the constructor rejects a null trip.
            return this.trip.hashCode();
        }

        public String toString() {
            return "TripTapped(trip=" + this.trip + ')';
        }
    }

    public static final class TripsFetched extends HistoryAction {
        private final List<HistoryPeriod> trips;

        public TripsFetched(List<HistoryPeriod> trips) {
            super(null);
            Intrinsics.checkNotNullParameter(trips, "trips");
            // The list reference is stored as given, so later changes the caller makes to it show
            // through getTrips and equals.
            this.trips = trips;
        }

        public final List<HistoryPeriod> getTrips() {
            return this.trips;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TripsFetched)) {
                return false;
            }
            TripsFetched tripsFetched = (TripsFetched) other;
            // List equality compares elements pairwise in order; an empty list equals any other
            // empty list.
            return Intrinsics.areEqual(this.trips, tripsFetched.trips);
        }

        @Override
        public int hashCode() {
            return this.trips.hashCode();
        }

        public String toString() {
            return "TripsFetched(trips=" + this.trips + ')';
        }
    }
}
