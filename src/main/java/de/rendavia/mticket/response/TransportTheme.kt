package de.rendavia.mticket.response

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

internal class TransportTheme(theme: AppTheme) {
    val surfaceColor: Long = theme.colors.surface
    /**
     * Dim variants are the base color at 30% alpha; highlight uses 7% for the dim tint and 15% for
     * backgrounds.
     */
    val surfaceDimColor: Long = theme.colors.surface.withAlpha(0.3f)
    val onSurfaceColor: Long = theme.colors.onSurface
    val primaryColor: Long = theme.colors.primary
    /**
     * This reads the primary color itself, so on-primary content gets the same value as
     * primaryColor.
     */
    val onPrimaryColor: Long = theme.colors.primary
    val secondaryColor: Long = theme.colors.accents.accent
    val onSecondaryColor: Long = theme.colors.accents.onAccent
    val tertiaryColor: Long = theme.colors.accents.accentAlt
    val borderColor: Long = theme.colors.border
    val dividerColor: Long = theme.colors.accents.subtle
    val errorColor: Long = theme.colors.error
    /**
     * Like onPrimaryColor, this is the error color itself rather than a separate on-error color.
     */
    val onErrorColor: Long = theme.colors.error
    val hintColor: Long = theme.colors.accents.accent
    val disabledColor: Long = theme.colors.disabled
    val disabledDimColor: Long = theme.colors.disabled.withAlpha(0.3f)
    val highlightDimColor: Long = theme.colors.highlight.withAlpha(0.07f)
    val highlightColor: Long = theme.colors.accents.onAccent
    val highlightBackgroundColor: Long = theme.colors.highlight.withAlpha(0.15f)
    val highlightTextColor: Long = theme.colors.highlight
    val textSecondaryColor: Long = theme.colors.accents.subtle
    val titleStyle: TextStyle = theme.typography.title.copy(
        fontWeight = FontWeight.Bold
    )
    val subtitleStyle: TextStyle =
        theme.typography.subtitle.copy(fontWeight = FontWeight.Bold)
    val largeSpacing: Float = 48.dp
    val mediumSpacing: Float = 32.dp
    val smallSpacing: Float = 24.dp
    val xSmallSpacing: Float = 16.dp
    /**
     * These two take Spacing values, unlike the other spacings, which are fixed dp values.
     */
    val lineHeight = Spacing.spacing8
    val letterSpacing = Spacing.spacing16
    val xxSmallSpacing: Float = 12.dp
    val tinySpacing: Float = 6.dp
    val iconSize: Float = theme.sizes.iconSize
}
