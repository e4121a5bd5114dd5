/*
 * Closed set of screen events: the base class is abstract, and each event is a final nested
 * subclass that calls super(null) through the marker constructor. Events that carry data hold one
 * final field and override equals, hashCode and toString over just that field. Events without data
 * are singletons reached through a static instance field behind a private constructor, so they
 * compare by identity. A receiver tells them apart by type and reads any field through its
 * accessor.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallato.core.model.Stop;
import com.vallato.core.model.Ticket;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public abstract class ScreenEvent {

    @StabilityInferred(parameters = 0)
    public static final class ActivationResultReturned extends ScreenEvent {
        /**
         * Wrapped list of tickets held by this event and returned unchanged by getResult.
         */
        private final Result<List<Ticket>> result;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // instanceof also rejects null; as the class is final, only another
            // ActivationResultReturned gets past this check.
            if (!(obj instanceof ActivationResultReturned)) {
                return false;
            }
            return Intrinsics.b(this.result, ((ActivationResultReturned) obj).result);
        }

        @Override
        public int hashCode() {
            return this.result.hashCode();
        }

        @Override
        public String toString() {
            return "ActivationResultReturned(result=" + this.result + ")";
        }

        public final Result<List<Ticket>> getResult() {
            return this.result;
        }

        public ActivationResultReturned(Result<? extends List<Ticket>> result) {
            super(null);
            Intrinsics.f(result, "result");
            // The wildcard type is cast to the exact one for storage; generics are erased, so the
            // cast costs no runtime check.
            this.result = (Result<List<Ticket>>) result;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class CancelEvent extends ScreenEvent {
        /**
         * The private constructor makes this the only CancelEvent; with no equals override,
         * comparison falls back to identity, which matches here.
         */
        public static final CancelEvent instance = new CancelEvent();

        private CancelEvent() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class ClosestStopFetched extends ScreenEvent {
        private final Stop stop;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClosestStopFetched)) {
                return false;
            }
            return Intrinsics.b(this.stop, ((ClosestStopFetched) obj).stop);
        }

        @Override
        public int hashCode() {
            return this.stop.hashCode();
        }

        @Override
        public String toString() {
            return "ClosestStopFetched(stop=" + this.stop + ")";
        }

        public final Stop getStop() {
            return this.stop;
        }

        public ClosestStopFetched(Stop stop) {
            super(null);
            Intrinsics.f(stop, "stop");
            this.stop = stop;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class DidChangeValidTicketCount extends ScreenEvent {
        /**
         * The only state of the event; equals, hashCode and toString all read it.
         */
        private final boolean increment;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DidChangeValidTicketCount)) {
                return false;
            }
            // Two events are equal exactly when their flags match.
            return this.increment == ((DidChangeValidTicketCount) obj).increment;
        }

        @Override
        public int hashCode() {
            // Maps the flag to 1 for true and 0 for false: with increment false the first branch
            // is skipped and value ? 1 : 0 yields 0.
            boolean value = this.increment;
            if (value) {
                return 1;
            }
            return value ? 1 : 0;
        }

        @Override
        public String toString() {
            return "DidChangeValidTicketCount(increment=" + this.increment + ")";
        }

        public final boolean getIncrement() {
            return this.increment;
        }

        public DidChangeValidTicketCount(boolean increment) {
            super(null);
            this.increment = increment;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class DidSetDepartureStop extends ScreenEvent {
        private final Stop stop;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DidSetDepartureStop)) {
                return false;
            }
            return Intrinsics.b(this.stop, ((DidSetDepartureStop) obj).stop);
        }

        @Override
        public int hashCode() {
            return this.stop.hashCode();
        }

        @Override
        public String toString() {
            return "DidSetDepartureStop(stop=" + this.stop + ")";
        }

        public final Stop getStop() {
            return this.stop;
        }

        public DidSetDepartureStop(Stop stop) {
            super(null);
            Intrinsics.f(stop, "stop");
            this.stop = stop;
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class DismissEvent extends ScreenEvent {
        /**
         * Same singleton pattern as CancelEvent; PauseEvent, ReloadEvent, ResumeEvent, RetryEvent
         * and StartEvent below follow it too.
         */
        public static final DismissEvent instance = new DismissEvent();

        private DismissEvent() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class PauseEvent extends ScreenEvent {
        public static final PauseEvent instance = new PauseEvent();

        private PauseEvent() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class ReloadEvent extends ScreenEvent {
        public static final ReloadEvent instance = new ReloadEvent();

        private ReloadEvent() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class ResumeEvent extends ScreenEvent {
        public static final ResumeEvent instance = new ResumeEvent();

        private ResumeEvent() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class RetryEvent extends ScreenEvent {
        public static final RetryEvent instance = new RetryEvent();

        private RetryEvent() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class StartEvent extends ScreenEvent {
        public static final StartEvent instance = new StartEvent();

        private StartEvent() {
            super(null);
        }
    }

    @StabilityInferred(parameters = 0)
    public static final class WillEnterForeground extends ScreenEvent {
        /**
         * Sole state of this event; equality and hashing below depend on it alone.
         */
        private final boolean freshInstance;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WillEnterForeground)) {
                return false;
            }
            return this.freshInstance == ((WillEnterForeground) obj).freshInstance;
        }

        @Override
        public int hashCode() {
            // Same 1-or-0 mapping as DidChangeValidTicketCount, so a true event and a false event
            // always hash differently.
            boolean value = this.freshInstance;
            if (value) {
                return 1;
            }
            return value ? 1 : 0;
        }

        @Override
        public String toString() {
            return "WillEnterForeground(freshInstance=" + this.freshInstance + ")";
        }

        /**
         * Unlike the other events, the accessor is named after the field itself rather than with a
         * get prefix.
         */
        public final boolean freshInstance() {
            return this.freshInstance;
        }

        public WillEnterForeground(boolean freshInstance) {
            super(null);
            this.freshInstance = freshInstance;
        }
    }

    /**
     * Private, so outside code cannot reach the no-argument constructor directly.
     */
    private ScreenEvent() {
    }

    /**
     * Public entry point for the nested subclasses, which pass null; the marker is ignored and
     * only selects this overload.
     */
    public ScreenEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
