/*
 * Draws a centred, full-width column: an image, a bold title, a description in the given colour
 * and an optional primary button, with Spacing tokens between them. The caller's modifier goes on
 * the column only. Each inner spacer starts from a fresh Modifier, so the caller's modifier does
 * not reach the children.
 */
package de.rendavia.mticket.response

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 * The empty state of a Compose screen (SubscriptionsScreen): an image, a title, a description in
 * [color], and a button when both [onClick] and [buttonText] are given.
 */
@Composable
fun EmptyState(
    title: String,
    modifier: Modifier = Modifier,
    color: Color,
    description: String,
    onClick: (() -> Unit)? = null,
    buttonText: String? = null,
    @DrawableRes image: Int
) {
    // fillMaxWidth is chained after the caller's modifier, so the column always spans the width
    // even when the caller passes no width.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed gaps from top to bottom: Xxl above the image, L below it, M between the title and
        // the description, and L before the button.
        Spacer(modifier = Modifier.height(Spacing.spacingXxl))
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(painter = painterResource(id = image), contentDescription = null)
        Spacer(modifier = Modifier.height(Spacing.spacingL))
        Text(text = title, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.height(Spacing.spacingM))
        // Only the description takes the colour; the title keeps the default text colour.
        Text(text = description, color = color, textAlign = TextAlign.Center)
        // The button needs both values. A click handler without a label, or a label without a
        // handler, shows no button and no last spacer.
        if (onClick != null && buttonText != null) {
            Spacer(modifier = Modifier.height(Spacing.spacingL))
            primaryButton(text = buttonText, onClick = onClick)
        }
    }
}
