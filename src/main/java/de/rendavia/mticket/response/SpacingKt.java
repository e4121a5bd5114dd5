package de.rendavia.mticket.response;

import android.view.View;

import com.vallato.ui.atom.IconSize;

public final class SpacingKt {
    public static final int getSpacingPx(View getSpacingPx, IconSize size) {
        return resolveSpacingPx(getSpacingPx, size);
    }

    private static final int resolveSpacingPx(View resolveSpacingPx, IconSize size) {
        // Maps icon sizes to spacing in dp: 1, 2, 3, 4, 6, 8, 12 and 16 from smallest to largest,
        // and 0 for WRAP_CONTENT. Each value is converted to pixels against the given view. Any
        // other constant throws kotlin.NoWhenBranchMatchedException.
        switch (size) {
            case XXX_SMALL:
                return DimensionUtils.dpToPx(resolveSpacingPx, 1);
            case XX_SMALL:
                return DimensionUtils.dpToPx(resolveSpacingPx, 2);
            case X_SMALL:
                return DimensionUtils.dpToPx(resolveSpacingPx, 3);
            case SMALL:
                return DimensionUtils.dpToPx(resolveSpacingPx, 4);
            case MEDIUM:
                return DimensionUtils.dpToPx(resolveSpacingPx, 6);
            case LARGE:
                return DimensionUtils.dpToPx(resolveSpacingPx, 8);
            case X_LARGE:
                return DimensionUtils.dpToPx(resolveSpacingPx, 12);
            case XX_LARGE:
                return DimensionUtils.dpToPx(resolveSpacingPx, 16);
            case WRAP_CONTENT:
                return DimensionUtils.dpToPx(resolveSpacingPx, 0);
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
