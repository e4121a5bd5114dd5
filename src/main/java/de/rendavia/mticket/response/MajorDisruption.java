/*
 * Response value holding an optional DisruptionSeverity, compared and hashed by that field alone.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.DisruptionSeverity;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MajorDisruption extends ResponseBase {
    private final DisruptionSeverity disruption;

    public MajorDisruption(DisruptionSeverity severity) {
        super((DefaultConstructorMarker) null);
        disruption = severity;
    }

    /**
     * Bit 1 of mask discards the given severity, so mask 1 yields a null disruption whatever is
     * passed.
     */
    public MajorDisruption(DisruptionSeverity severity, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : severity);
    }

    /**
     * Creates an instance whose disruption is null.
     */
    public MajorDisruption() {
        this((DisruptionSeverity) null, 1, (DefaultConstructorMarker) null);
    }

    public final DisruptionSeverity getDisruption() {
        return disruption;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        else if (!(o instanceof MajorDisruption)) {
            return false;
        }
        else {
            MajorDisruption other = (MajorDisruption) o;
            // Severities are compared by reference with ==, so two instances are equal only when
            // they hold the same object or both hold null.
            return disruption == other.disruption;
        }
    }

    @Override
    public int hashCode() {
        DisruptionSeverity severity = this.disruption;
        return severity == null ? 0 : severity.hashCode();
    }

    @Override
    public String toString() {
        return "NormalCap(disruption=" + disruption + ")";
    }
}
