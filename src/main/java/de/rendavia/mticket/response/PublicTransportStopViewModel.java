/*
 * Immutable value for a transport stop row: a non-null name, a margin flag and an optional
 * disruption severity. Equality, hashing and the text form are built from all three fields. A
 * second constructor takes a bitmask and marker in the Kotlin default-argument style, where bit 4
 * substitutes null for the disruption.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.DisruptionSeverity;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PublicTransportStopViewModel {

    private final String name;
    private final boolean marginEnabled;
    private final DisruptionSeverity disruption;

    public final DisruptionSeverity getDisruption() {
        return disruption;
    }

    public final boolean isMarginEnabled() {
        return marginEnabled;
    }

    public final String getName() {
        return name;
    }

    public PublicTransportStopViewModel(final String name, final boolean marginEnabled, final DisruptionSeverity disruption) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.marginEnabled = marginEnabled;
        this.disruption = disruption;
    }

    /**
     * Bit 4 of the mask discards the passed severity: mask 4 yields a null disruption whatever was
     * passed, and mask 0 keeps it. The marker is not read.
     */
    public PublicTransportStopViewModel(String name, boolean marginEnabled, DisruptionSeverity disruption, int mask, DefaultConstructorMarker marker) {
        this(name, marginEnabled, (mask & 4) != 0 ? (DisruptionSeverity) null : disruption);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PublicTransportStopViewModel) {
                PublicTransportStopViewModel other = (PublicTransportStopViewModel) o;
                // The disruption is compared by reference with ==, not with equals; two nulls
                // match.
                return Intrinsics.areEqual(name, other.name) && marginEnabled == other.marginEnabled && disruption == other.disruption;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int nameHash = name.hashCode() * 31;
        int margin = marginEnabled ? 1 : 0;
        // The ternary yields the margin value in both branches, so the flag adds 1 or 0. Example:
        // name hash h, margin true and no disruption give (h*31 + 1)*31 + 0.
        int combined = (nameHash + (margin != 0 ? 1 : margin)) * 31;
        DisruptionSeverity severity = disruption;
        int severityHash = 0;
        if (severity != null) {
            severityHash = severity.hashCode();
        }

        return combined + severityHash;
    }

    @Override
    public String toString() {
        return "ActionPublicTransportStopViewModel(name=" + name + ", marginEnabled=" + marginEnabled + ", disruption=" + disruption + ")";
    }
}
