/*
 * Describes the events of a feedback flow as subtypes of ViewEvent: a fetched config result, a
 * changed route result id, a thumbs-up or thumbs-down tap, a sent rating result, and three events
 * without payload (dismissed, submitted, closed). Each event that carries data overrides equals
 * and hashCode on its single value, so two events with equal payloads compare equal. Each event
 * without payload is one shared object reached through INSTANCE, because its constructor is
 * private.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.RoutesFeedbackConfig;
import com.vallato.core.model.RoutesFeedbackRateResponse;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FeedbackEvent extends ViewEvent {

    /**
     * Passes null to ViewEvent for every feedback event.
     */
    private FeedbackEvent() {
        super(null);
    }

    /**
     * Nested subclasses call this with a null marker; the argument is ignored and construction
     * goes to the private constructor.
     */
    public FeedbackEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class FeedbackConfigFetched extends FeedbackEvent {
        private final Result<RoutesFeedbackConfig> result;

        /**
         * result is checked through Intrinsics.checkNotNullParameter, and hashCode below calls
         * result.hashCode() without a null test on the strength of this check.
         */
        public FeedbackConfigFetched(Result<RoutesFeedbackConfig> result) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
        }

        public final Result<RoutesFeedbackConfig> getResult() {
            return this.result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FeedbackConfigFetched)) {
                return false;
            }
            FeedbackConfigFetched other = (FeedbackConfigFetched) obj;
            // Two config events are equal exactly when their results compare equal through
            // Intrinsics.areEqual.
            if (!Intrinsics.areEqual((Object) this.result, (Object) other.result)) {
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
            return "FeedbackConfigFetched(result=" + this.result + ")";
        }
    }

    public static final class RouteResultIdChanged extends FeedbackEvent {
        private final String resultId;

        /**
         * Unlike the result-carrying events, resultId is not checked, so null is an allowed
         * payload.
         */
        public RouteResultIdChanged(String resultId) {
            super((DefaultConstructorMarker) null);
            this.resultId = resultId;
        }

        public final String getResultId() {
            return this.resultId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RouteResultIdChanged)) {
                return false;
            }
            RouteResultIdChanged other = (RouteResultIdChanged) obj;
            if (!Intrinsics.areEqual((Object) this.resultId, (Object) other.resultId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.resultId;
            // A null resultId hashes to 0, which keeps hashCode consistent with equals when both
            // ids are null.
            if (str == null) {
                return 0;
            }
            return str.hashCode();
        }

        @Override
        public String toString() {
            return "RouteResultIdChanged(resultId=" + this.resultId + ")";
        }
    }

    public static final class ThumbTapped extends FeedbackEvent {
        private final boolean isPositive;

        public ThumbTapped(boolean isPositive2) {
            super((DefaultConstructorMarker) null);
            this.isPositive = isPositive2;
        }

        public final boolean isPositive() {
            return this.isPositive;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ThumbTapped)) {
                return false;
            }
            ThumbTapped other = (ThumbTapped) obj;
            // Equality depends only on the tap direction, so two taps in the same direction are
            // interchangeable.
            if (this.isPositive != other.isPositive) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Yields 1 for a positive tap and 0 for a negative one, matching the boolean
            // comparison in equals.
            int z = this.isPositive ? 1 : 0;
            if (z != 0) {
                return 1;
            }
            return z;
        }

        @Override
        public String toString() {
            return "ThumbTapped(isPositive=" + this.isPositive + ")";
        }
    }

    public static final class RatingSent extends FeedbackEvent {
        private final Result<RoutesFeedbackRateResponse> result;

        /**
         * Same non-null rule as FeedbackConfigFetched: hashCode relies on result being set.
         */
        public RatingSent(Result<RoutesFeedbackRateResponse> result) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(result, "result");
            this.result = result;
        }

        public final Result<RoutesFeedbackRateResponse> getResult() {
            return this.result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RatingSent)) {
                return false;
            }
            RatingSent other = (RatingSent) obj;
            if (!Intrinsics.areEqual((Object) this.result, (Object) other.result)) {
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
            return "RatingSent(result=" + this.result + ")";
        }
    }

    public static final class Dismissed extends FeedbackEvent {
        /**
         * The private constructor makes INSTANCE the only Dismissed object, so callers can test
         * for this event by identity.
         */
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Submitted extends FeedbackEvent {
        /**
         * Like Dismissed, Submitted has only the single INSTANCE.
         */
        public static final Submitted INSTANCE = new Submitted();

        private Submitted() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Closed extends FeedbackEvent {
        /**
         * Like Dismissed, Closed has only the single INSTANCE.
         */
        public static final Closed INSTANCE = new Closed();

        private Closed() {
            super((DefaultConstructorMarker) null);
        }
    }
}
