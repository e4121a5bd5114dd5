package de.rendavia.mticket.response;

import androidx.compose.ui.unit.Dp;

public final class DpUtilsKt {
    /**
     * Returns true only when the value equals the large spacing constant.
     */
    public static final boolean isUnspecified(float f) {
        return Dp.equals_impl0(f, DpConstants.INSTANCE.getSpacingLarge());
    }
}
