/*
 * Wraps an optional disruption severity for a stop; equality, hashing and the text form depend on
 * that single value.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.DisruptionSeverity;

public final class TrackSegmentStop {
    private final DisruptionSeverity disruption;

    public TrackSegmentStop(DisruptionSeverity disruptionSeverity) {
        this.disruption = disruptionSeverity;
    }

    public final DisruptionSeverity getDisruption() {
        return this.disruption;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackSegmentStop)) {
            return false;
        }
        // Compared by reference, so two stops are equal when both hold the same severity object or
        // both hold null.
        return this.disruption == ((TrackSegmentStop) obj).disruption;
    }

    @Override
    public int hashCode() {
        DisruptionSeverity disruptionSeverity = this.disruption;
        if (disruptionSeverity == null) {
            // A null disruption hashes to 0 instead of throwing.
            return 0;
        }
        return disruptionSeverity.hashCode();
    }

    @Override
    public String toString() {
        return "TrackSegmentStop(disruption=" + this.disruption + ")";
    }
}
