/*
 * Pairs an elevation, handled as a Compose Dp value, with a list of DepartureLine shadow entries,
 * and gives the pair value equality.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public final class ShadowStyle {
    private final float elevation;
    /**
     * No getter exposes this list; it only takes part in equals, hashCode and toString.
     */
    private final List<DepartureLine> shadows;

    /**
     * Private; the public constructor with the marker argument forwards here and ignores the
     * marker.
     */
    private ShadowStyle(float elevation, List<DepartureLine> shadows) {
        this.elevation = elevation;
        this.shadows = shadows;
    }

    public final float getElevation() {
        return this.elevation;
    }

    public ShadowStyle(float f, List list, DefaultConstructorMarker defaultConstructorMarker) {
        this(f, list);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShadowStyle)) {
            return false;
        }
        ShadowStyle that = (ShadowStyle) other;
        // elevation is compared, hashed and printed through Dp's helpers rather than as a bare
        // float, so all three follow Dp's rules.
        if (!Dp.equals_impl0(this.elevation, that.elevation)) {
            return false;
        }
        if (!Intrinsics.b(this.shadows, that.shadows)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return (Dp.hashCode_impl(this.elevation) * 31) + this.shadows.hashCode();
    }

    public String toString() {
        return "ShadowStyle(elevation=" + Dp.toString_impl(this.elevation) + ", shadows=" + this.shadows + ")";
    }
}
