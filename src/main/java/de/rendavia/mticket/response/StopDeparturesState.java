/*
 * Stop-departure states in three variants: the singleton Idle, Error holding an error value, and
 * Loaded holding the list of schedules. Error and Loaded define equals, hashCode and toString over
 * their single field. Idle relies on its single instance.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.ScheduleWithTracks;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class StopDeparturesState {

    public static final class Idle extends StopDeparturesState {
        public static final Idle instance = new Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class Error extends StopDeparturesState {
        /**
         * Typed as the same-named class from another package, not this outer class.
         */
        private final com.vallato.pt.stopdepartures.StopDeparturesState error;

        public Error(com.vallato.pt.stopdepartures.StopDeparturesState stopDeparturesError) {
            super(null);
            Intrinsics.f(stopDeparturesError, "error");
            this.error = stopDeparturesError;
        }

        public final com.vallato.pt.stopdepartures.StopDeparturesState getError() {
            return this.error;
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            // Two Error states are equal only when they hold the same error reference.
            return this.error == ((Error) obj).error;
        }

        @Override
        public String toString() {
            return "Error(error=" + this.error + ")";
        }
    }

    public static final class Loaded extends StopDeparturesState {
        private final List<ScheduleWithTracks> schedules;

        public Loaded(List<ScheduleWithTracks> list) {
            super(null);
            Intrinsics.f(list, "schedulesWithTracks");
            this.schedules = list;
        }

        public final List<ScheduleWithTracks> getSchedules() {
            return this.schedules;
        }

        @Override
        public int hashCode() {
            // Taken from the list's own hashCode, so it changes if that list is later modified.
            return this.schedules.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loaded)) {
                return false;
            }
            return Intrinsics.b(this.schedules, ((Loaded) obj).schedules);
        }

        @Override
        public String toString() {
            // The label uses the constructor's parameter name, schedulesWithTracks, rather than
            // the field name.
            return "Loaded(schedulesWithTracks=" + this.schedules + ")";
        }
    }

    private StopDeparturesState() {
    }

    public StopDeparturesState(DefaultConstructorMarker marker) {
        this();
    }
}
