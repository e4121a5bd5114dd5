/*
 * Decides whether a foreground color is readable on a background. Two color lists are read from
 * resources on the first call and cached in static fields for all later calls. A background in the
 * dark list needs a foreground that is not dark, and a background in the light list needs a dark
 * one. Any other background falls back to a contrast ratio of at least 3 against its fully opaque
 * version.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

import com.vallato.ui.R;

import java.util.List;

public final class ContrastChecker {
    public static final ContrastChecker INSTANCE = new ContrastChecker();
    @ColorInt
    private static List<Integer> darkColors;
    @ColorInt
    private static List<Integer> lightColors;

    private ContrastChecker() {
    }

    public static boolean hasSufficientContrast(Context context, @ColorInt int color, @ColorInt int backgroundColor) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only darkColors guards the load, but both lists are assigned together here, so
        // lightColors is set whenever darkColors is.
        if (darkColors == null) {
            int[] intArray = context.getResources().getIntArray(R.array.dark_colors);
            Intrinsics.checkNotNullValue(intArray, "context.resources.getIntArray(R.array.dark_colors)");
            darkColors = kotlin.collections.ArraysKt.toList(intArray);
            int[] intArray2 = context.getResources().getIntArray(R.array.light_colors);
            Intrinsics.checkNotNullValue(intArray2, "context.resources.getInt\u2026ray(R.array.light_colors)");
            lightColors = kotlin.collections.ArraysKt.toList(intArray2);
        }
        List<Integer> list = darkColors;
        if (list == null) {
            Intrinsics.throwUninitialized("darkColors");
            list = null;
        }
        // The dark list is checked first, so a color found in both lists is treated as a dark
        // background.
        if (list.contains(Integer.valueOf(backgroundColor))) {
            if (!ColorUtils2.isDark(color)) {
                return true;
            }
        } else {
            List<Integer> list2 = lightColors;
            if (list2 == null) {
                Intrinsics.throwUninitialized("lightColors");
                list2 = null;
            }
            if (list2.contains(Integer.valueOf(backgroundColor))) {
                return ColorUtils2.isDark(color);
            }
            // Alpha is forced to 255 so the ratio is measured against an opaque background. For
            // example, white on black scores 21 and passes, while a pair scoring 2.5 fails.
            if (ColorUtils.calculateContrast(color, ColorUtils.setAlphaComponent(backgroundColor, 255)) >= 3.0d) {
                return true;
            }
            return false;
        }
        return false;
    }
}
