/*
 * Maps an IconSize to a spacing in pixels for a given view.
 */
package de.rendavia.mticket.response;

import android.view.View;

import com.vallato.ui.atom.IconSize;
import kotlin.NoWhenBranchMatchedException;

public final class SpacingDimens {
    public static final int getSpacing(View view, IconSize size) {
        return resolveSpacing(view, size);
    }

    /**
     * XXX_SMALL through XX_LARGE pass 1, 2, 3, 4, 6, 8, 12 and 16 in turn to
     * DimensionUtils.toPixels with the view. WRAP_CONTENT returns 0 without any conversion. Any
     * other constant reaches the default and throws NoWhenBranchMatchedException, and a null size
     * throws NullPointerException at the switch.
     */
    private static final int resolveSpacing(View view, IconSize size) {
        switch(size) {
        case XXX_SMALL:
            return DimensionUtils.toPixels(view, 1);
        case XX_SMALL:
            return DimensionUtils.toPixels(view, 2);
        case X_SMALL:
            return DimensionUtils.toPixels(view, 3);
        case SMALL:
            return DimensionUtils.toPixels(view, 4);
        case MEDIUM:
            return DimensionUtils.toPixels(view, 6);
        case LARGE:
            return DimensionUtils.toPixels(view, 8);
        case X_LARGE:
            return DimensionUtils.toPixels(view, 12);
        case XX_LARGE:
            return DimensionUtils.toPixels(view, 16);
        case WRAP_CONTENT:
            return 0;
        default:
            throw new NoWhenBranchMatchedException();
        }
    }
}
