/*
 * Each of the four public getters delegates to a private resolver that switches on the enum. Every
 * dp value passes through DimensionUtils with the given View, so the pixel result depends on that
 * View. Aspect ratios are returned as fixed floats and need no View.
 */
package de.rendavia.mticket.response;

import android.view.View;

import com.vallato.ui.atom.AspectRatio;
import com.vallato.ui.atom.ImageSize;
import kotlin.NoWhenBranchMatchedException;

/**
 * Maps design tokens to pixel sizes for a given View. Any enum value not listed throws
 * NoWhenBranchMatchedException.
 */
public final class ViewSizes {
    public static final float getAspectRatio(AspectRatio aspectRatio) {
        return resolveAspectRatio(aspectRatio);
    }

    public static final int getMarginSize(View view, ImageSize size) {
        return resolveMarginSize(view, size);
    }

    public static final int getPaddingSize(View view, ImageSize size) {
        return resolvePaddingSize(view, size);
    }

    public static final int getSpacingSize(View view, ImageSize size) {
        return resolveSpacingSize(view, size);
    }

    private static final float resolveAspectRatio(AspectRatio aspectRatio) {
        switch (aspectRatio) {
            case SQUARE:
                return 1.0f;
            case FOUR_BY_THREE:
                // 1.3333334f is the float nearest to 4/3.
                return 1.3333334f;
            case THREE_BY_TWO:
                return 1.5f;
            case TWO_BY_ONE:
                return 2.0f;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private static final int resolveMarginSize(View view, ImageSize size) {
        switch (size) {
            case X_SMALL:
                // Margins rise from 3dp to 24dp across the eight named sizes, and dpToPxInt
                // returns the pixel count as an int directly.
                return DimensionUtils.dpToPxInt(view, 3);
            case SMALL:
                return DimensionUtils.dpToPxInt(view, 4);
            case MEDIUM:
                return DimensionUtils.dpToPxInt(view, 6);
            case LARGE:
                return DimensionUtils.dpToPxInt(view, 8);
            case X_LARGE:
                return DimensionUtils.dpToPxInt(view, 12);
            case XX_LARGE:
                return DimensionUtils.dpToPxInt(view, 16);
            case XXX_LARGE:
                return DimensionUtils.dpToPxInt(view, 20);
            case XXXX_LARGE:
                return DimensionUtils.dpToPxInt(view, 24);
            // PARENT returns the raw value -1 with no dp conversion; it is the only negative
            // result in this class.
            case PARENT:
                return -1;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private static final int resolvePaddingSize(View view, ImageSize size) {
        switch (size) {
            case X_SMALL:
            case SMALL:
                // Fractional dp go through dpToPx and an int cast that truncates toward zero. If
                // dpToPx yields 0.5 or 0.75 px, the padding becomes 0.
                return (int) DimensionUtils.dpToPx(view, 0.5f);
            case MEDIUM:
                return (int) DimensionUtils.dpToPx(view, 0.75f);
            case LARGE:
            case X_LARGE:
                return DimensionUtils.dpToPxInt(view, 1);
            case XX_LARGE:
                return DimensionUtils.dpToPxInt(view, 2);
            case XXX_LARGE:
            case XXXX_LARGE:
                return DimensionUtils.dpToPxInt(view, 3);
            case PARENT:
                // PARENT has zero padding, returned as a literal rather than converted.
                return 0;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private static final int resolveSpacingSize(View view, ImageSize size) {
        switch (size) {
            case X_SMALL:
                // Spacing runs from 1dp to 4dp, with several sizes sharing each step.
                return DimensionUtils.dpToPxInt(view, 1);
            case SMALL:
            case MEDIUM:
                return DimensionUtils.dpToPxInt(view, 2);
            case LARGE:
            case X_LARGE:
            case XX_LARGE:
                return DimensionUtils.dpToPxInt(view, 3);
            case XXX_LARGE:
            case XXXX_LARGE:
                return DimensionUtils.dpToPxInt(view, 4);
            case PARENT:
                // PARENT converts 0dp through dpToPxInt, unlike the literal 0 used for padding and
                // the -1 used for margin.
                return DimensionUtils.dpToPxInt(view, 0);
            default:
                // A null size throws a NullPointerException at the switch itself, before any case
                // or the default is reached.
                throw new NoWhenBranchMatchedException();
        }
    }
}
