/*
 * Closed set of states for a ticket: three argument-free states (Idle, Finished, Loading) held as
 * singletons, and two value states (Accepted, Active) that carry display strings. Callers tell
 * states apart by type. The value states define field-based equals and hashCode, so two separately
 * built instances with the same data compare equal.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public abstract class TicketState {
    /**
     * Private, so direct subclasses can be written only inside this class. The nested states reach
     * it through the marker constructor below.
     */
    private TicketState() {
    }

    /**
     * The marker is unused and only separates this signature from the private one. The nested
     * states pass null.
     */
    public TicketState(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Idle, Finished and Loading have no fields and keep the inherited identity equals. With
     * private constructors, INSTANCE is the one object for each, so a reference check is enough to
     * recognize them.
     */
    @StabilityInferred(parameters = 0)
    public static final class Idle extends TicketState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Finished extends TicketState {
        public static final Finished INSTANCE = new Finished();

        private Finished() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class Loading extends TicketState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super(null);
        }
    }

    /**
     * State carrying only the start date string. Equal dates mean equal states.
     */
    @StabilityInferred(parameters = 0)
    public static final class Accepted extends TicketState {

        private final String startingDate;

        public Accepted(String startingDate) {
            super(null);
            // startingDate must not be null, so hashCode can call hashCode on it without a check.
            Intrinsics.checkNotNullParameter(startingDate, "startingDate");
            this.startingDate = startingDate;
        }

        public final String getStartingDate() {
            return this.startingDate;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Accepted)) {
                return false;
            }
            Accepted accepted = (Accepted) other;
            if (!Intrinsics.areEqual(this.startingDate, accepted.startingDate)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.startingDate.hashCode();
        }

        @Override
        public String toString() {
            return "Accepted(startingDate=" + this.startingDate + ")";
        }
    }

    /**
     * State carrying remaining time, progress, start and end as given. All three strings must not
     * be null, and progress is stored without range checks.
     */
    @StabilityInferred(parameters = 0)
    public static final class Active extends TicketState {
        private final String remainingTime;
        private final float progress;
        private final String startingDate;
        private final String endingDate;

        public Active(String remainingTime, float progress, String startingDate, String endingDate) {
            super(null);
            Intrinsics.checkNotNullParameter(remainingTime, "remainingTime");
            Intrinsics.checkNotNullParameter(startingDate, "startingDate");
            Intrinsics.checkNotNullParameter(endingDate, "endingDate");
            this.remainingTime = remainingTime;
            this.progress = progress;
            this.startingDate = startingDate;
            this.endingDate = endingDate;
        }

        public final String getEndingDate() {
            return this.endingDate;
        }

        public final float getProgress() {
            return this.progress;
        }

        public final String getRemainingTime() {
            return this.remainingTime;
        }

        public final String getStartingDate() {
            return this.startingDate;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Active)) {
                return false;
            }
            Active active = (Active) other;
            if (!Intrinsics.areEqual(this.remainingTime, active.remainingTime)) {
                return false;
            }
            // progress is compared through boxed Float.equals, which compares bit patterns. For
            // example, NaN equals NaN, but 0.0f and -0.0f differ. This matches the floatToIntBits
            // use in hashCode, so equal objects always share a hash.
            if (!Intrinsics.areEqual(Float.valueOf(this.progress), Float.valueOf(active.progress))) {
                return false;
            }
            if (!Intrinsics.areEqual(this.startingDate, active.startingDate)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.endingDate, active.endingDate)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the four fields with multiplier 31 in the order equals checks them, using the
            // float's bit pattern for progress.
            return ((this.remainingTime.hashCode() * 31 + Float.floatToIntBits(this.progress)) * 31 + this.startingDate.hashCode()) * 31 + this.endingDate.hashCode();
        }

        @Override
        public String toString() {
            return "Active(remainingTime=" + this.remainingTime + ", progress=" + this.progress + ", startingDate=" + this.startingDate + ", endingDate=" + this.endingDate + ")";
        }
    }
}
