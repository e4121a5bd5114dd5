package de.rendavia.mticket.response

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Maps the app theme onto the named colors, text styles, spacings and icon size used by transport
 * screens. Every value is read once at construction, so a theme change needs a new instance. Some
 * colors are derived by calling withAlpha on a theme color, and the title and subtitle styles are
 * bold copies of the theme's typography.
 */
internal class TransportTheme(theme: AppTheme) {
    val surfaceColor: Color = theme.colors.surface
    /**
     * The dim variants below follow the same pattern: the base theme color with withAlpha applied,
     * at 0.3, 0.07 or 0.15.
     */
    val surfaceDimColor: Color = theme.colors.surface.withAlpha(0.3f)
    val onSurfaceColor: Color = theme.colors.onSurface
    val primaryColor: Color = theme.colors.primary
    val onPrimaryColor: Color = theme.colors.primary
    val secondaryColor: Color = theme.colors.accents.accent
    val onSecondaryColor: Color = theme.colors.accents.onAccent
    val tertiaryColor: Color = theme.colors.accents.accentAlt
    val borderColor: Color = theme.colors.border
    val dividerColor: Color = theme.colors.accents.subtle
    val errorColor: Color = theme.colors.error
    val onErrorColor: Color = theme.colors.error
    val hintColor: Color = theme.colors.accents.accent
    val disabledColor: Color = theme.colors.disabled
    val disabledDimColor: Color = theme.colors.disabled.withAlpha(0.3f)
    val highlightDimColor: Color = theme.colors.highlight.withAlpha(0.07f)
    val highlightColor: Color = theme.colors.accents.onAccent
    val highlightBackgroundColor: Color = theme.colors.highlight.withAlpha(0.15f)
    val highlightTextColor: Color = theme.colors.highlight
    val textSecondaryColor: Color = theme.colors.accents.subtle
    /**
     * Only fontWeight is overridden; size and the rest come from the theme's title style.
     */
    val titleStyle: TextStyle = theme.typography.title.copy(
        fontWeight = FontWeight.Bold
    )
    val subtitleStyle: TextStyle =
        theme.typography.subtitle.copy(fontWeight = FontWeight.Bold)
    /**
     * These spacings are fixed dp constants, not taken from the theme, unlike iconSize at the end.
     */
    val largeSpacing: Dp = 48.dp
    val mediumSpacing: Dp = 32.dp
    val smallSpacing: Dp = 24.dp
    val xSmallSpacing: Dp = 16.dp
    /**
     * lineHeight and letterSpacing come from Spacing, not from typography, and their types are
     * inferred.
     */
    val lineHeight = Spacing.spacing8
    val letterSpacing = Spacing.spacing16
    val xxSmallSpacing: Dp = 12.dp
    val tinySpacing: Dp = 6.dp
    val iconSize: Dp = theme.sizes.iconSize
}
