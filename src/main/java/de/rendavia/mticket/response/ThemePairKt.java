/*
 * Pairs a theme with its dark counterpart into a ThemeColors, light theme first, after the
 * Intrinsics checks on both arguments.
 */
package de.rendavia.mticket.response;

public final class ThemePairKt {
    public static final ThemeColors createDualTheme(Theme theme, Theme dark) {
        Intrinsics.checkNotNullParameter(theme, "<this>");
        Intrinsics.checkNotNullParameter(dark, "dark");
        return new ThemeColors(theme, dark);
    }
}
