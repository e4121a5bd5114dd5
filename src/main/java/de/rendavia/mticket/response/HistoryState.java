/*
 * Models a history screen's state with three nested subclasses: a shared Empty singleton, an Error
 * wrapping a HistoryContentState, and Loaded holding a list of HistoryPeriod trips. Each subclass
 * passes null to the public constructor that takes a DefaultConstructorMarker, and that
 * constructor chains to the private no-argument one. Error and Loaded compare, hash and print by
 * their single field.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.HistoryPeriod;
import com.vallato.history.HistoryContentState;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class HistoryState {
    public static final class Empty extends HistoryState {
        /**
         * Empty has no fields and no equals override, so all code that uses this single instance
         * compares it by identity.
         */
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super(null);
        }
    }

    public static final class Error extends HistoryState {
        private final HistoryContentState error;

        public Error(HistoryContentState error) {
            super(null);
            // A null error fails here, which lets hashCode and toString use the field without null
            // checks.
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public final HistoryContentState getError() {
            return this.error;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            // Compares the two errors by reference with ==, not with equals().
            return this.error == ((Error) obj).error;
        }

        public int hashCode() {
            return this.error.hashCode();
        }

        public String toString() {
            return "Error(error=" + this.error + ')';
        }
    }

    public static final class Loaded extends HistoryState {
        private final List<HistoryPeriod> trips;

        public Loaded(List<HistoryPeriod> trips) {
            super(null);
            // A null list fails here, but an empty list is accepted and still counts as Loaded.
            Intrinsics.checkNotNullParameter(trips, "trips");
            this.trips = trips;
        }

        public final List<HistoryPeriod> getTrips() {
            return this.trips;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loaded)) {
                return false;
            }
            // List equality is element-wise and order-sensitive, so the same trips in another
            // order are not equal.
            return Intrinsics.areEqual(this.trips, ((Loaded) obj).trips);
        }

        public int hashCode() {
            return this.trips.hashCode();
        }

        public String toString() {
            return "Loaded(trips=" + this.trips + ')';
        }
    }

    private HistoryState() {
    }

    /**
     * The marker argument is ignored; the constructor only forwards to the private one.
     */
    public HistoryState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
