/*
 * Derives text styles, colors and spacing values for a screen from a Theme once, at construction.
 * The text styles copy the theme's title and subtitle styles and replace their colors, so a later
 * theme change needs a new instance.
 */
package de.rendavia.mticket.response

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

class TypographyTokens(theme: Theme) {
    val textColor = theme.colors.text

    // Numeric style: bold with tabular figures ("tnum")
    val numericStyle: TextStyle = theme.typography.subtitle.copy(
        color = theme.colors.secondary,
        fontWeight = FontWeight.Bold,
        fontFeatureSettings = "tnum",
    )

    val dividerThickness = Spacing.spacing12
    val shape  = TimelineStyles.defaultStyle
    val titleStyle: TextStyle = theme.typography.title.copy(color = theme.colors.tertiary)
    val subtitleStyle: TextStyle =  theme.typography.subtitle.copy(color = theme.colors.tertiary)
    /**
     * The color is stored as its raw packed value, not as a Color object.
     */
    val accentColor = theme.colors.accent.value
    /**
     * Taking .value of 1.dp gives the plain Float 1f, not a Dp.
     */
    val borderWidth = 1.dp.value
    val cornerRadius = Spacing.spacing4
    val gapSmall = Spacing.spacing12
    val gapMedium = Spacing.spacing8
    val gapLarge = Spacing.spacing20
}
