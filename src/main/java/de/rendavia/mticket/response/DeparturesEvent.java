package de.rendavia.mticket.response;

import com.vallato.core.model.StopDeparturesResponse;
import com.vallato.pt.segmentdepartures.SegmentDeparture;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DeparturesEvent {

    private DeparturesEvent() {}

    // Used by the nested subclasses; the marker is always null.
    public DeparturesEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class DeparturesRefreshed extends DeparturesEvent {

        public static final DeparturesRefreshed instance = new DeparturesRefreshed();

        private DeparturesRefreshed() {
            super(null);
        }
    }

    public static final class DeparturesRetried extends DeparturesEvent {

        public static final DeparturesRetried instance = new DeparturesRetried();

        private DeparturesRetried() {
            super(null);
        }
    }

    public static final class DepartureTapped extends DeparturesEvent {

        private final SegmentDeparture departure;

        /**
         * Creates an instance of DeparturesEvent.DepartureTapped.
         *
         * @param departure  - the value of field  {@code departure}.
         */
        public DepartureTapped(SegmentDeparture departure) {
            super(null);
            Intrinsics.f(departure, "departure");
            this.departure = departure;
        }

        public final SegmentDeparture getDeparture() {
            return this.departure;
        }

        /**
         * Returns result of equality check for this and other object.
         *
         * @param that  - the object to compare with.
         */
        @Override
        public boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            if (!(that instanceof DepartureTapped)) {
                return false;
            }
            DepartureTapped other = (DepartureTapped) that;

            if (!Intrinsics.b(this.departure, other.departure)) {
                return false;
            }
            return true;
        }

        /**
         * Returns hash code value for object.
         *
         * @return hash code value for this object.
         */
        @Override
        public int hashCode() {
            return departure.hashCode();
        }

        /**
         * Returns string representation of object.
         *
         * @return string representation of object.
         */
        @Override
        public String toString() {
            return "DepartureTapped(departure=" + departure + ")";
        }
    }

    public static final class DeparturesFetched extends DeparturesEvent {

        private final Result<StopDeparturesResponse> result;

        /**
         * Creates an instance of DeparturesEvent.DeparturesFetched.
         *
         * @param result  - the value of field  {@code result}.
         */
        public DeparturesFetched(Result<StopDeparturesResponse> result) {
            super(null);
            Intrinsics.f(result, "result");
            this.result = result;
        }

        public final Result<StopDeparturesResponse> getResult() {
            return this.result;
        }

        /**
         * Returns result of equality check for this and other object.
         *
         * @param that  - the object to compare with.
         */
        @Override
        public boolean equals(Object that) {
            if (this == that) {
                return true;
            }
            if (!(that instanceof DeparturesFetched)) {
                return false;
            }
            DeparturesFetched other = (DeparturesFetched) that;

            if (!Intrinsics.b(this.result, other.result)) {
                return false;
            }
            return true;
        }

        /**
         * Returns hash code value for object.
         *
         * @return hash code value for this object.
         */
        @Override
        public int hashCode() {
            return result.hashCode();
        }

        /**
         * Returns string representation of object.
         *
         * @return string representation of object.
         */
        @Override
        public String toString() {
            return "DeparturesFetched(result=" + result + ")";
        }
    }
}
