/*
 * Holds a Compose-stable value built from a float, created only through the public marker
 * constructor.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public final class DimensionValue {
    private DimensionValue(float f) {
    }

    public DimensionValue(float f, DefaultConstructorMarker defaultConstructorMarker) {
        this(f);
    }
}
