/*
 * Immutable response value holding an optional disruption severity, with value equality on that
 * one field.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.DisruptionSeverity;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DisruptionSeverityState extends ResponseBase {
    private final DisruptionSeverity severity;

    public DisruptionSeverityState(DisruptionSeverity disruptionSeverity) {
        super(null);
        this.severity = disruptionSeverity;
    }

    public final DisruptionSeverity getSeverity() {
        return this.severity;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisruptionSeverityState)) {
            return false;
        }
        // Compares the severities by reference (==), so two null severities count as equal.
        return this.severity == ((DisruptionSeverityState) obj).severity;
    }

    @Override
    public int hashCode() {
        DisruptionSeverity disruptionSeverity = this.severity;
        // A null severity hashes to 0, which matches equals treating two nulls as equal.
        return disruptionSeverity == null ? 0 : disruptionSeverity.hashCode();
    }

    @Override
    public String toString() {
        return "PaddedCap(disruption=" + this.severity + ")";
    }

    /**
     * Kotlin default-argument constructor: when bit 0 of the mask is set, as with the mask of 1
     * used by the no-argument constructor, the severity becomes null.
     */
    public DisruptionSeverityState(DisruptionSeverity disruptionSeverity, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : disruptionSeverity);
    }

    public DisruptionSeverityState() {
        this(null, 1, null);
    }
}
