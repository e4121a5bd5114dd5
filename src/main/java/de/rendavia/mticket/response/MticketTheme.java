/*
 * Singleton accessor for theme values: each getter reads one composition local from AppTheme, so
 * callers get colors, corner radii, spacing or typography from the nearest provider above them in
 * the composition.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ReadOnlyComposable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class MticketTheme {
    public static final MticketTheme INSTANCE = new MticketTheme();

    private MticketTheme() {
    }

    @ReadOnlyComposable
    @Composable
    public final ColorScheme getColors(Composer composer, int i) {
        // consume only reads the current value of the local, which fits the ReadOnlyComposable
        // marking; the cast relies on the local holding a ColorScheme.
        ColorScheme colorScheme = (ColorScheme) composer.consume(AppTheme.getLocalColors());
        return colorScheme;
    }

    @ReadOnlyComposable
    @Composable
    public final BedrockCornerRadius getShapes(Composer composer, int i) {
        BedrockCornerRadius bedrockCornerRadius = (BedrockCornerRadius) composer.consume(AppTheme.getLocalShapes());
        return bedrockCornerRadius;
    }

    @ReadOnlyComposable
    @Composable
    public final BedrockSpacing getSpacing(Composer composer, int i) {
        BedrockSpacing bedrockSpacing = (BedrockSpacing) composer.consume(AppTheme.getLocalSpacing());
        return bedrockSpacing;
    }

    @ReadOnlyComposable
    @Composable
    public final BedrockTypography getTypography(Composer composer, int i) {
        BedrockTypography bedrockTypography = (BedrockTypography) composer.consume(AppTheme.getLocalTypography());
        return bedrockTypography;
    }
}
