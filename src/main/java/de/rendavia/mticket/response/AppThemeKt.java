/*
 * Builds an AppTheme value inside a composition from the current MticketTheme. It reads the
 * colour, spacing, shape and typography schemes and copies their values into the app's own value
 * types. It also reads the font scale from the Android Context supplied by LocalContext. The
 * result therefore follows both the theme tokens and the user's system text size.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ReadOnlyComposable;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class AppThemeKt {
    @ReadOnlyComposable
    @Composable
    public static final AppTheme createTheme(Composer composer, int changed) {
        MticketTheme theme = MticketTheme.INSTANCE;
        ColorScheme colors = theme.getColors(composer, 6);
        // Twelve colour getters and the mapped shape are passed by position, so their order must
        // match the PrimitiveColors constructor exactly.
        PrimitiveColors primitiveColors = new PrimitiveColors(colors.getContentColor(), colors.getSecondaryColor(), colors.getTertiaryColor(), colors.getDisabledColor(), colors.getBackgroundColor(), colors.getBorderColor(), colors.getHighlightColor(), colors.getIconColor(), colors.getShadowColor(), colors.getOverlayColor(), colors.getFocusColor(), colors.getRippleColor(), ThemeMapping.map(colors.getShape()), null);
        SpacingScheme spacing = theme.getSpacing(composer, 6);
        Spacing spacing2 = new Spacing(spacing.getExtraExtraSmall(), spacing.getExtraSmall(), spacing.getSmall(), spacing.getMedium(), spacing.getLarge(), spacing.getExtraLarge(), spacing.getExtraExtraLarge(), spacing.getHuge());
        ShapeScheme shapes = theme.getShapes(composer, 6);
        // Dimensions takes its only value from the shape scheme's global margin, and the corner
        // radius on the next lines comes from the typography scheme.
        Dimensions dimensions = new Dimensions(shapes.getGlobalMargin(), null);
        TypographyScheme typography = theme.getTypography(composer, 6);
        CornerRadius cornerRadius = new CornerRadius(typography.getRadius(), null);
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // fontScale is the system text size multiplier, for example 1.0 at the default size and
        // higher when the user enlarges text; ScreenSize receives it unchanged.
        float fontScale = context.getResources().getConfiguration().fontScale;
        return new AppTheme(primitiveColors, spacing2, dimensions, cornerRadius, new ScreenSize(fontScale));
    }
}
