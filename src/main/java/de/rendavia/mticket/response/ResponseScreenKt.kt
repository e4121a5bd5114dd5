/*
 * Builds Compose header bars for screens. ResponseSurface places an optional navigation icon
 * button, a title and subtitle column, and an optional trailing slot in one row through the
 * private ThreeSlotRow. TitledSurface puts a large title and an optional subtitle under either a
 * spacer or a title-less ResponseSurface. getNavigationIcon chooses the icon drawable from the
 * NavigationAction value. Each surface takes its default background from MticketTheme and passes
 * its color to the nested surface so the two match.
 */
package de.rendavia.mticket.response

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import bedrock.ui.R

@Composable
fun ResponseSurface(
    modifier: Modifier = Modifier,
    navigationAction: NavigationAction?,
    title: String?,
    subtitle: String? = null,
    onNavigationClick: (() -> Unit)?,
    content: @Composable() (() -> Unit)? = null,
    elevation: Dp = 0.dp,
    color: Color = MticketTheme.colors.background
) {
    Surface(
        modifier = modifier,
        color = color,
        elevation = elevation
    ) {
        // The start slot is built only when navigationAction is non-null. A null onNavigationClick
        // still shows the button, but tapping it does nothing.
        ThreeSlotRow(
            start = navigationAction?.let {
                {
                    IconButton(
                        onClick = { onNavigationClick?.invoke() },
                        modifier = Modifier.offset(x = (-12).dp)
                    ) {
                        Icon(
                            painter = painterResource(navigationAction.getNavigationIcon()),
                            contentDescription = "Return"
                        )
                    }
                }
            },
            center = {
                Column {
                    // Title and subtitle are each skipped when null. If both are null, the center
                    // column is empty.
                    if (title != null) {
                        Text(
                            text = title,
                            style = InterFontFamilies.bold(MticketTheme.typography.bodyLarge)
                        )
                    }

                    if (subtitle != null) {
                        Text(
                            text = subtitle,
                            style = MticketTheme.typography.bodySmall
                        )
                    }
                }
            },
            end = content
        )
    }
}

// Row with optional start and end slots; a missing side slot takes a small weighted gap instead
@Composable
private fun ThreeSlotRow(
    start: @Composable() (() -> Unit)? = null,
    center: @Composable() (() -> Unit)? = null,
    end: @Composable() (() -> Unit)? = null,
    vertical : Arrangement.HorizontalOrVertical = Arrangement.Center
) {
    Row (Modifier.fillMaxWidth().padding(horizontal = DimensionTokens.spacingL,
        vertical = DimensionTokens.spacingS),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        // A missing side slot gets weight 0.2 next to the center's weight 1. With both sides
        // absent, the width splits 1/7, 5/7, 1/7. A present side slot wraps its content, and the
        // center takes the rest.
        Box(modifier = if (start == null) Modifier.weight(0.2f) else Modifier, contentAlignment = Alignment.TopStart) {
            if (start != null) {
                start()
            }
        }
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            // The parameter named vertical is used here as the horizontal arrangement. Its
            // default, Center, centers the center slot across the available width.
            Row (horizontalArrangement = vertical, verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth()) {
                if (center != null) {
                    center()
                }
            }
        }
        Box(modifier = if (end == null) Modifier.weight(0.2f) else Modifier, contentAlignment = Alignment.TopStart) {
            if (end != null) {
                end()
            }
        }
    }
}

@Composable
fun TitledSurface(
    modifier: Modifier = Modifier,
    navigationAction: NavigationAction?,
    title: String,
    subtitle: String? = null,
    onNavigationClick: (() -> Unit)?,
    content: @Composable() (() -> Unit)? = null,
    elevation: Dp = 0.dp,
    color: Color = MticketTheme.colors.background
) {
    Surface(
        modifier = modifier,
        color = color,
        elevation = elevation
    ) {
        Column {
            // With neither a navigation action nor trailing content, only a spacingL gap stands
            // above the title.
            if (navigationAction == null && content == null) {
                Spacer(modifier = Modifier.height(DimensionTokens.spacingL))
            } else {
                // Title is passed as null so the header row holds only the icon and trailing
                // content. The title is drawn below in the larger titleLarge style. The subtitle
                // is not passed, and elevation stays at 0.
                ResponseSurface(
                    navigationAction = navigationAction,
                    title = null,
                    onNavigationClick = onNavigationClick,
                    content = content,
                    color = color
                )
            }

            // Horizontal padding matches ThreeSlotRow's spacingL, so the title lines up with the
            // header row's padded edge.
            Column(Modifier.fillMaxWidth()
                .padding(start = DimensionTokens.spacingL, end = DimensionTokens.spacingL, bottom = DimensionTokens.spacingS)
            ) {
                Text(
                    text = title,
                    style = MticketTheme.typography.titleLarge
                )

                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        style = MticketTheme.typography.bodyLarge
                    )
                }
            }
        }
    }
}

@DrawableRes
internal fun NavigationAction.getNavigationIcon(): Int {
    // Only CLOSE maps to the quit drawable. Every other NavigationAction value gets the back
    // arrow.
    return if (this == NavigationAction.CLOSE) {
        R.drawable.navigation_quit
    } else {
        R.drawable.navigation_arrow_back_left
    }
}
