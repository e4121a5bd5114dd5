/*
 * Builds ripple color lists from a base ColorStateList, with a different layout of states before
 * and from API 21. It also replaces a null color list with a transparent one and tests whether a
 * state array is both enabled and interactive. The ripple colors are sampled from the base list at
 * fixed state combinations held in static arrays.
 */
package de.rendavia.mticket.response;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.core.graphics.ColorUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SelectableColors {
    @VisibleForTesting
    static final String LOG_TAG = SelectableColors.class.getSimpleName();
    /**
     * Each array is one state spec. ColorStateList matches a view's state against the specs in
     * list order.
     */
    private static final int[] STATE_ENABLED_PRESSED = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
    private static final int[] STATE_PRESSED = new int[]{android.R.attr.state_pressed};
    private static final int[] STATE_HOVERED = new int[]{android.R.attr.state_hovered};
    private static final int[] STATE_HOVERED_FOCUSED = new int[]{android.R.attr.state_hovered, android.R.attr.state_focused};
    private static final int[] STATE_FOCUSED = new int[]{android.R.attr.state_focused};
    private static final int[] STATE_SELECTED = new int[]{android.R.attr.state_selected};
    private static final int[] STATE_SELECTED_PRESSED = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
    private static final int[] STATE_SELECTED_HOVERED = new int[]{android.R.attr.state_selected, android.R.attr.state_hovered};
    private static final int[] STATE_SELECTED_FOCUSED = new int[]{android.R.attr.state_selected, android.R.attr.state_focused};
    private static final int[] STATE_SELECTED_HOVERED_FOCUSED = new int[]{android.R.attr.state_selected, android.R.attr.state_hovered, android.R.attr.state_focused};
    /**
     * Computed once at class load. It selects both the ripple layout and whether alpha is doubled.
     */
    public static final boolean IS_LOLLIPOP = Build.VERSION.SDK_INT >= 21;

    private SelectableColors() {
    }

    @NonNull
    public static ColorStateList createRippleColorStateList(@Nullable ColorStateList baseColors) {
        if (IS_LOLLIPOP) {
 // From API 21 only two specs are used. Selected comes before StateSet.NOTHING because the first
 // matching spec wins and NOTHING matches any state. Both colors are sampled at pressed variants.
 int[][] stateSpecs = new int[][]{new int[0], new int[0]};
            stateSpecs[0] = STATE_SELECTED;
            stateSpecs[1] = StateSet.NOTHING;
            return new ColorStateList(stateSpecs, new int[]{getColorForStateWithAlpha(baseColors, STATE_SELECTED_PRESSED), getColorForStateWithAlpha(baseColors, STATE_PRESSED)});
        } else {
 // Below API 21 the ten specs run from most to least specific. For example, a selected and pressed
 // view matches index 0 before it could reach index 4 or 9.
 int[][] stateSpecs = new int[][]{new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[0], new int[0]};
            stateSpecs[0] = STATE_SELECTED_PRESSED;
            stateSpecs[1] = STATE_SELECTED_HOVERED_FOCUSED;
            stateSpecs[2] = STATE_SELECTED_FOCUSED;
            stateSpecs[3] = STATE_SELECTED_HOVERED;
            stateSpecs[4] = STATE_SELECTED;
            stateSpecs[5] = STATE_PRESSED;
            stateSpecs[6] = STATE_HOVERED_FOCUSED;
            stateSpecs[7] = STATE_FOCUSED;
            stateSpecs[8] = STATE_HOVERED;
            stateSpecs[9] = StateSet.NOTHING;
            // Entries 4 (selected only) and 9 (any other state) are 0, which is fully transparent,
            // so resting states show no overlay.
            return new ColorStateList(stateSpecs, new int[]{getColorForStateWithAlpha(baseColors, STATE_SELECTED_PRESSED), getColorForStateWithAlpha(baseColors, STATE_SELECTED_HOVERED_FOCUSED), getColorForStateWithAlpha(baseColors, STATE_SELECTED_FOCUSED), getColorForStateWithAlpha(baseColors, STATE_SELECTED_HOVERED), 0, getColorForStateWithAlpha(baseColors, STATE_PRESSED), getColorForStateWithAlpha(baseColors, STATE_HOVERED_FOCUSED), getColorForStateWithAlpha(baseColors, STATE_FOCUSED), getColorForStateWithAlpha(baseColors, STATE_HOVERED), 0});
        }
    }

    @ColorInt
    private static int getColorForStateWithAlpha(@Nullable ColorStateList baseColors, int[] state) {
        // A null base list gives 0, a transparent color, for every state.
        int color = 0;
        if (baseColors != null) {
            // States the base list does not cover fall back to its default color.
            color = baseColors.getColorForState(state, baseColors.getDefaultColor());
        }

        if (IS_LOLLIPOP) {
            color = withDoubledAlpha(color);
        }

        return color;
    }

    @TargetApi(21)
    @ColorInt
    private static int withDoubledAlpha(@ColorInt int color) {
        // Doubles alpha and caps it at 255. For example, alpha 64 becomes 128, and alpha 144 gives
        // 288, which is clamped to 255.
        return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
    }

    @NonNull
    public static ColorStateList sanitizeColorStateList(@Nullable ColorStateList colorStateList) {
        // Null becomes a single-color list of 0, so callers always get a non-null, fully
        // transparent list.
        if (colorStateList == null) {
            return ColorStateList.valueOf(0);
        } else {
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 27) {
 int def = colorStateList.getDefaultColor();
                if (Color.alpha(def) == 0) {
                    Color.alpha(colorStateList.getColorForState(STATE_ENABLED_PRESSED, 0));
                }
            }

            // A non-null input comes back as the same instance.
            return colorStateList;
        }
    }

    /**
     * Returns true only when the array holds state_enabled and at least one of focused, pressed or
     * hovered. For example, {enabled, pressed} gives true, {pressed} gives false, and an empty
     * array gives false.
     */
    public static boolean hasEnabledInteractiveState(@NonNull int[] states) {
        boolean containsEnabled = false;
        boolean containsInteractive = false;
 int[] stateArray = states;
        int length = states.length;

        for(int index = 0; index < length; ++index) {
 int state = stateArray[index];
            if (state == android.R.attr.state_enabled) {
                containsEnabled = true;
            } else if (state == android.R.attr.state_focused || state == android.R.attr.state_pressed || state == android.R.attr.state_hovered) {
                containsInteractive = true;
            }
        }

        return containsEnabled && containsInteractive;
    }
}
