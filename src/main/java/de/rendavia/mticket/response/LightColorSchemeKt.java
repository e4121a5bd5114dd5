/*
 * Builds a light ColorScheme from twelve packed color longs and a ShapeType. The $default variant
 * replaces each argument whose bit is set in a mask with a value from ThemeColors2's colors before
 * delegating.
 */
package de.rendavia.mticket.response;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function1;

public final class LightColorSchemeKt {
    @NotNull
    public static final ColorScheme lightColors(@NotNull MticketTheme mticketTheme, long background, long secondary, long tertiary, long disabled, long border, long highlight, long icon, long shadow, long overlay, long focus, long ripple, long content, @NotNull ShapeType grayScale) {
        Intrinsics.checkNotNullParameter(mticketTheme, "$this$lightColors");
        Intrinsics.checkNotNullParameter(grayScale, "grayScale");
        // The colors are forwarded in order after the receiver, with true and null appended as the
        // constructor's last two arguments whatever the input.
        return new ColorScheme(background, secondary, tertiary, disabled, border, highlight, icon, shadow, overlay, focus, ripple, content, grayScale, true, null);
    }

    /**
     * Bit n of obj selects the default for the (n+1)th color parameter. Example: obj = 5 (bits 1
     * and 4) swaps background and tertiary for theme values and keeps the other passed colors. Bit
     * 4096 defaults the shape type.
     */
    public static ColorScheme lightColors$default(MticketTheme mticketTheme, long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9, long j10, long Function1, long j12, ShapeType shapeType, int obj, Object obj2) {
        // Some defaults pass through colorValue and others read value() directly; colorValue
        // returns its input unchanged, so both forms yield the raw long.
        return lightColors(mticketTheme,
                (obj & 1) != 0 ? colorValue(ThemeColors2.INSTANCE.colors.background()) : j,
                (obj & 2) != 0 ? colorValue(ThemeColors2.INSTANCE.colors.secondary()) : j2,
                (obj & 4) != 0 ? colorValue(ThemeColors2.INSTANCE.colors.tertiary()) : j3,
                (obj & 8) != 0 ? colorValue(ThemeColors2.INSTANCE.colors.disabled()) : j4,
                (obj & 16) != 0 ? ThemeColors2.INSTANCE.colors.border().value() : j5,
                (obj & 32) != 0 ? ThemeColors2.INSTANCE.colors.highlight().value() : j6,
                (obj & 64) != 0 ? colorValue(ThemeColors2.INSTANCE.colors.icon()) : j7,
                (obj & 128) != 0 ? colorValue(ThemeColors2.INSTANCE.colors.shadow()) : j8,
                (obj & 256) != 0 ? colorValue(ThemeColors2.INSTANCE.colors.overlay()) : j9,
                (obj & 512) != 0 ? ThemeColors2.INSTANCE.colors.focus().value() : j10,
                (obj & 1024) != 0 ? ThemeColors2.INSTANCE.colors.ripple().value() : Function1,
                (obj & 2048) != 0 ? colorValue(ThemeColors2.INSTANCE.colors.content()) : j12,
                (obj & 4096) != 0 ? ShapeTypeKt.toShapeType(ThemeColors2.INSTANCE.colors.shape().value()) : shapeType);
    }

    /**
     * Identity function that adds no conversion.
     */
    private static final long colorValue(long j) {
        return j;
    }
}
