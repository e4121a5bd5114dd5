/*
 * Ride-hailing offer state as one of two subtypes. Options is an immutable value holding the
 * offered options, an optional countdown with a visibility flag and an optional passenger count.
 * Empty is a single shared instance that means no offers. Options is compared by value, while
 * Empty keeps Object's equals, so it matches only itself.
 */
package de.rendavia.mticket.response;

import com.vallato.ridehailing.options.OfferCountdown;
import com.vallato.ridehailing.options.RideHailingOption;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RideHailingState {
    private RideHailingState() {
    }

    /**
     * Subclasses pass null; the marker parameter only tells this constructor apart from the
     * private one it chains to.
     */
    public RideHailingState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Options extends RideHailingState {
        private final OfferCountdown countdown;
        private final boolean countdownVisible;
        private final Integer passengerCount;
        private final List<RideHailingOption> options;

        public Options(List<? extends RideHailingOption> options, OfferCountdown countdown, boolean countdownVisible, Integer passengerCount) {
            super(null);
            Intrinsics.checkNotNullParameter(options, "options");
            // The caller's list is kept as given, and the cast only widens the element type from
            // "? extends".
            this.options = (List<RideHailingOption>) options;
            this.countdown = countdown;
            this.countdownVisible = countdownVisible;
            this.passengerCount = passengerCount;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Options)) {
                return false;
            }
            Options options = (Options) obj;
            // All four fields take part; countdown and passengerCount may be null and are compared
            // null-safely.
            if (Intrinsics.areEqual(this.options, options.options) && Intrinsics.areEqual(this.countdown, options.countdown) && this.countdownVisible == options.countdownVisible && Intrinsics.areEqual(this.passengerCount, options.passengerCount)) {
                return true;
            }
            return false;
        }

        public final OfferCountdown getCountdown() {
            return this.countdown;
        }

        public final boolean getCountdownVisible() {
            return this.countdownVisible;
        }

        public final List<RideHailingOption> getOptions() {
            return this.options;
        }

        public final Integer getPassengerCount() {
            return this.passengerCount;
        }

        @Override
        public int hashCode() {
            // For example, with options hash h, a null countdown, countdownVisible true and
            // passengerCount 2, the result is ((h * 31 + 0) * 31 + 1) * 31 + 2.
            int hashCode = this.options.hashCode() * 31;
            OfferCountdown offerCountdown = this.countdown;
            int countdownHash = (hashCode + (offerCountdown == null ? 0 : offerCountdown.hashCode())) * 31;
            int visibleHash = this.countdownVisible ? 1 : 0;
            int combined = (countdownHash + visibleHash) * 31;
            Integer passengers = this.passengerCount;
            return combined + (passengers != null ? passengers.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Options(options=" + this.options + ", countdown=" + this.countdown + ", countdownVisible=" + this.countdownVisible + ", passengerCount=" + this.passengerCount + ")";
        }
    }

    public static final class Empty extends RideHailingState {
        /**
         * Empty has no fields, so this one shared instance stands for every empty state.
         */
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super(null);
        }
    }
}
