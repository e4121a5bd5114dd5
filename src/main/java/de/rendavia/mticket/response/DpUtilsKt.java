package de.rendavia.mticket.response;

import androidx.compose.ui.unit.Dp;

public final class DpUtilsKt {
    /**
     * Returns true only when the value equals the large spacing constant.
     */
    public static final boolean isUnspecified(float f) {
        return Float.compare(f, DpConstants.INSTANCE.getSpacingLarge()) == 0;
    }
}
