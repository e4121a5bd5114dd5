/*
 * Defines themed Compose buttons. Four public variants each pick five colours from the current
 * theme and pass them, with their own arguments, to one private builder that sets size, shape,
 * padding and colours on a Material Button. The builder lays out an optional leading slot and then
 * the label. When isHighlighted is true, the slot shows a progress indicator in place of the icon,
 * and the highlight colour overrides the enabled and disabled colours. Each theme value is read
 * through a getter that builds a new TransportTheme from createTheme() on every access.
 */
package de.rendavia.mticket.response

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified

/**
 * Fills the builder's five colour slots from surface and primary theme colours and forwards every
 * other argument unchanged; elevation stays at the builder's default of 0.dp.
 */
@Composable
fun primaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    wrapContent: Boolean = false,
    isHighlighted: Boolean = false,
    enabled: Boolean = true,
    isLarge: Boolean = false
) = styledButton(
    text = text,
    onClick = onClick,
    modifier = modifier,
    icon = icon,
    containerColor = currentTheme.surfaceColor,
    highlightColor = currentTheme.onSurfaceColor,
    disabledContainerColor = currentTheme.surfaceDimColor,
    contentColor = currentTheme.primaryColor,
    disabledContentColor = currentTheme.onPrimaryColor,
    isLarge = isLarge,
    wrapContent = wrapContent,
    isHighlighted = isHighlighted,
    enabled = enabled
)

/**
 * Same forwarding as primaryButton, but the five colours come from the theme's highlight and text
 * colours.
 */
@Composable
fun secondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    wrapContent: Boolean = false,
    isHighlighted: Boolean = false,
    enabled: Boolean = true,
    isLarge: Boolean = false
) = styledButton(
    text = text,
    onClick = onClick,
    modifier = modifier,
    icon = icon,
    containerColor = currentTheme.highlightDimColor,
    highlightColor = currentTheme.highlightBackgroundColor,
    disabledContainerColor = currentTheme.highlightColor,
    contentColor = currentTheme.highlightTextColor,
    disabledContentColor = currentTheme.textSecondaryColor,
    isLarge = isLarge,
    wrapContent = wrapContent,
    isHighlighted = isHighlighted,
    enabled = enabled
)

/**
 * Same forwarding as primaryButton, but the colours come from secondary, tertiary, border and
 * divider theme colours.
 */
@Composable
fun tertiaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    wrapContent: Boolean = false,
    isHighlighted: Boolean = false,
    enabled: Boolean = true,
    isLarge: Boolean = false
) = styledButton(
    text = text,
    onClick = onClick,
    modifier = modifier,
    icon = icon,
    containerColor = currentTheme.secondaryColor,
    highlightColor = currentTheme.tertiaryColor,
    disabledContainerColor = currentTheme.onSecondaryColor,
    contentColor = currentTheme.borderColor,
    disabledContentColor = currentTheme.dividerColor,
    isLarge = isLarge,
    wrapContent = wrapContent,
    isHighlighted = isHighlighted,
    enabled = enabled
)

/**
 * Same forwarding as primaryButton, but the colours come from error, hint and disabled theme
 * colours; nothing here draws a border.
 */
@Composable
fun outlinedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    wrapContent: Boolean = false,
    isHighlighted: Boolean = false,
    enabled: Boolean = true,
    isLarge: Boolean = false
) = styledButton(
    text = text,
    onClick = onClick,
    modifier = modifier,
    icon = icon,
    containerColor = currentTheme.errorColor,
    highlightColor = currentTheme.hintColor,
    disabledContainerColor = currentTheme.onErrorColor,
    contentColor = currentTheme.disabledColor,
    disabledContentColor = currentTheme.disabledDimColor,
    isLarge = isLarge,
    wrapContent = wrapContent,
    isHighlighted = isHighlighted,
    enabled = enabled
)

/**
 * Button draws its content in a row. Colours are chosen from flags before Button sees them, so the
 * enabled and disabled colour slots get the same colour, picked in the same order. For example,
 * isHighlighted=true with enabled=false gives highlightColor behind contentColor. Only an
 * unspecified colour reaches the takeOrElse fallbacks, which differ between the two slots. Equal
 * default and pressed elevation means the button does not lift when pressed.
 */
@Composable
private fun styledButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    containerColor: Color,
    highlightColor: Color,
    disabledContainerColor: Color,
    contentColor: Color,
    disabledContentColor: Color,
    elevation: Dp = 0.dp,
    isLarge: Boolean = false,
    wrapContent: Boolean = false,
    isHighlighted: Boolean = false,
    enabled: Boolean = true
) = Button(
    onClick = onClick,
    modifier = modifier
            .defaultMinSize(
                minHeight = if (isLarge) currentTheme.mediumSpacing else currentTheme.largeSpacing, // Set minimum size based on isLarge
            )
            .run {
                // The caller's modifier comes first, so its own size constraints are applied
                // before the minimum height and the full-width fill added here.
                if (wrapContent) this else this.fillMaxWidth()
            },
    enabled = enabled,
    elevation = ButtonDefaults.elevation(defaultElevation = elevation, pressedElevation = elevation),
    shape = if (currentTheme.iconSize.isUnspecified) {
        // The Int overload takes a percentage, so 50 rounds each end into a half circle whatever
        // the button's height.
        RoundedCornerShape(50)
    } else {
        // With a specified iconSize, that Dp value is used as the fixed corner radius.
        RoundedCornerShape(currentTheme.iconSize)
    },
    colors = ButtonDefaults.buttonColors(
        backgroundColor = (if (isHighlighted) highlightColor else if (!enabled) disabledContainerColor else containerColor).takeOrElse { currentTheme.surfaceColor },
        contentColor = (if (enabled || isHighlighted) contentColor else disabledContentColor).takeOrElse { currentTheme.primaryColor },
        disabledBackgroundColor = (if (isHighlighted) highlightColor else if (!enabled) disabledContainerColor else containerColor).takeOrElse { currentTheme.surfaceDimColor },
        disabledContentColor = (if (enabled || isHighlighted) contentColor else disabledContentColor).takeOrElse { currentTheme.onPrimaryColor },
    ),
    contentPadding = PaddingValues(
        start = currentTheme.letterSpacing,
        top = if (isLarge) currentTheme.tinySpacing else currentTheme.xxSmallSpacing,
        end = currentTheme.letterSpacing,
        bottom = if (isLarge) currentTheme.tinySpacing else currentTheme.xxSmallSpacing
    )
) {
    // The slot is shown while isHighlighted is true or an icon is given. Toggling either flag
    // animates the slot in or out instead of jumping the label sideways.
    AnimatedVisibility(
        visible = isHighlighted || icon != null,
    ) {
        // The indicator and the icon share this size, its end gap before the label and its
        // vertical centring. align comes from the button's row scope.
        val sharedIconModifier =
            Modifier.padding(end = currentTheme.lineHeight).size(if (isLarge) currentTheme.xSmallSpacing else currentTheme.smallSpacing)
                .align(alignment = Alignment.CenterVertically)
        // The highlight check runs first, so a highlighted button hides its icon and shows the
        // indicator.
        if (isHighlighted) {
            // Inside this branch isHighlighted is true, so the colour always resolves to
            // contentColor.
            CircularProgressIndicator(
                modifier = sharedIconModifier,
                color = if (enabled || isHighlighted) contentColor else disabledContentColor,
                strokeWidth = 1.5.dp
            )
        } else if (icon != null) {
            // contentDescription is null, so accessibility services only read the Text label. The
            // tint follows the same enabled-or-highlighted rule as the label.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = sharedIconModifier,
                tint = if (enabled || isHighlighted) contentColor else disabledContentColor
            )
        }

    }
    // Unlike the button colours, this colour gets no takeOrElse fallback. Large buttons use
    // subtitleStyle, and other buttons use titleStyle.
    Text(
        text = text,
        color = if (enabled || isHighlighted) contentColor else disabledContentColor,
        style = if (isLarge) currentTheme.subtitleStyle else currentTheme.titleStyle
    )
}

private val currentTheme: TransportTheme @Composable get() {
    return TransportTheme(createTheme())
}
