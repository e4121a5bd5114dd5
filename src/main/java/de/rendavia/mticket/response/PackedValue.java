/*
 * Wraps a single long exposed through getValue; the field is final, so an instance never changes.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public final class PackedValue {
    private final long value;

    // The second value is accepted but not stored
    private PackedValue(long value, long ignored) {
        this.value = value;
    }

    /**
     * The marker argument only gives this public constructor a distinct signature; it forwards
     * both longs to the private one.
     */
    public PackedValue(long value, long ignored, DefaultConstructorMarker defaultConstructorMarker) {
        this(value, ignored);
    }

    public final long getValue() {
        return this.value;
    }
}
