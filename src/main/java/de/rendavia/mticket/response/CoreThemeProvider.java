/*
 * Gives one shared INSTANCE through which the default typography and the light and dark color
 * schemes are read; the private constructor prevents other instances.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class CoreThemeProvider {

    public static final CoreThemeProvider INSTANCE = new CoreThemeProvider();

    private CoreThemeProvider() {
    }

    public final CoroutineContextOwner getTypography() {
        return AppTypography.DEFAULT;
    }

    public final AppColorScheme getLightScheme() {
        return AppColorSchemes.light();
    }

    public final AppColorScheme getDarkScheme() {
        return AppColorSchemes.dark();
    }

}
