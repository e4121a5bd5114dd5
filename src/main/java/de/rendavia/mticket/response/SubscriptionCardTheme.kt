package de.rendavia.mticket.response

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The theme as the subscription cards (SubscriptionCards.kt) read it under the name MticketTheme:
 * AppTheme's colours and styles under the names of the ticket design system, whose colour set
 * (card background, text, progress, secondary accent/critical/text) the build does not hold.
 */
object SubscriptionCardTheme {
    val colors = Colors
    val typography = AppTheme.typography

    object Colors {
        val cardBackground: Color = AppTheme.colors.surface
        val text: Color = AppTheme.colors.onSurface
        val progress: Color = AppTheme.colors.primary
        val progressTrack: Color = AppTheme.colors.progress.track
        val secondary = Secondary
    }

    object Secondary {
        val accent: Color = AppTheme.colors.accents.accent
        val critical: Color = AppTheme.colors.error
        val text: Color = AppTheme.colors.textSecondary
    }
}

/** SpacingTokens (Java, kept out: Compose Dp members by compiled name) as Dp: Spacing2's medium step. */
object SubscriptionSpacingTokens {
    val spacingMedium: Dp = Spacing.spacing12
}
