@file:JvmName("AppThemeComposables")

package de.rendavia.mticket.response

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The theme of the Kotlin Compose screens, over MaterialTheme. Its values are the constants of the
 * Java theme classes (ThemeColors2, AppTypography, Spacing, DimensionTokens, BedrockSpacing), which
 * stay out of the build: they call Compose's inline-class members by their compiled names.
 * Colours the Java classes leave to their missing defaults take Material's light scheme over
 * ThemeColors2's black.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = lightColors(
            primary = AppTheme.colors.primary,
            primaryVariant = AppTheme.colors.primary,
            secondary = AppTheme.colors.secondary,
            error = AppTheme.colors.error
        ),
        content = content
    )
}

/** The theme as createTheme() gives it to TransportTheme. */
@Composable
fun createTheme(): AppTheme = AppTheme

/** The Kotlin screens read the same theme as MticketTheme and its sizes as DimensionTokens. */
typealias MticketTheme = AppTheme
typealias DimensionTokens = Spacing

object AppTheme {
    val colors = Colors
    val typography = Typography
    val shapes = Shapes
    val sizes = Sizes
    val spacing = Spacing

    object Colors {
        private val white = Color(0xFFFFFFFF)
        private val black = Color(0xFF000000)
        private val accent = Color(0xFFF22E46)

        val primary = black
        val secondary = accent
        val background = white
        val surface = white
        val onSurface = black
        val border = black
        val highlight = accent
        val error = Color(0xFF59006C)
        val disabled = black.copy(alpha = 0.38f)
        val textSecondary = black.copy(alpha = 0.6f)
        val progress = Progress(track = primary.copy(alpha = 0.24f))
        val content = Content(secondary = textSecondary)
        val accents = Accents(accent = accent, onAccent = white, accentAlt = Color(0xFF00AFAF), subtle = textSecondary)
    }

    class Progress(val track: Color)

    class Content(val secondary: Color)

    class Accents(val accent: Color, val onAccent: Color, val accentAlt: Color, val subtle: Color)

    /** AppTypography's styles, under the names the screens read. */
    object Typography {
        val largeTitle: TextStyle get() = AppTypography.INSTANCE.largeTitle()
        val title: TextStyle get() = AppTypography.INSTANCE.title()
        val headline: TextStyle get() = AppTypography.INSTANCE.headline()
        val subtitle: TextStyle get() = AppTypography.INSTANCE.subtitle()
        val body: TextStyle get() = AppTypography.INSTANCE.body()
        val caption: TextStyle get() = AppTypography.INSTANCE.caption()
        val titleLarge: TextStyle get() = largeTitle
        val bodyLarge: TextStyle get() = body
        val bodySmall: TextStyle get() = caption
    }

    /** BedrockSpacing's default: the global margin is Spacing.spacing24. */
    object Shapes {
        fun horizontalPadding(): Dp = Spacing.spacing24
    }

    /** No icon size is set: TransportTheme's buttons then take their pill shape. */
    object Sizes {
        val iconSize: Dp = Dp.Unspecified
    }
}

/** Spacing's fixed dp scale, and DimensionTokens' named sizes taken from it. */
object Spacing {
    val spacing2 = 2.dp
    val spacing4 = 4.dp
    val spacing8 = 8.dp
    val spacing12 = 12.dp
    val spacing16 = 16.dp
    val spacing20 = 20.dp
    val spacing24 = 24.dp
    val spacing32 = 32.dp
    val spacing48 = 48.dp

    val spacingXs = spacing20
    val spacingS = spacing16
    val spacingM = spacing12
    val spacingL = spacing24
    val spacingXl = spacing8
    val spacingXxl = spacing32
    val spacingXxs = spacing4
}

/** InterFontFamilies' bold style for the screens that call it on the object. */
object InterFontFamilies {
    fun bold(style: TextStyle): TextStyle = style.bold()
}

/** The colour with its alpha replaced (ColorUtils' withAlpha). */
fun Color.withAlpha(alpha: Float): Color = withAlpha(this, alpha)
