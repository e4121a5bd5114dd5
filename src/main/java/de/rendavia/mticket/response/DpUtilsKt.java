package de.rendavia.mticket.response;

import androidx.compose.ui.unit.Dp;

public final class DpUtilsKt {
    /**
     * Returns true only when the value is the NaN unspecified marker.
     */
    public static final boolean isUnspecified(float f) {
        return Float.isNaN(f);
    }
}
