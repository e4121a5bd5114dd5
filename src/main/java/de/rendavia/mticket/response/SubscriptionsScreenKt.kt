/*
 * Renders a Compose subscriptions screen from the ScreenState passed in. A Scaffold pins a help
 * row as its bottom bar, and the content column switches on the state type. ScreenStateEmpty shows
 * a spinner. ScreenStateWithAction shows an empty-subscriptions message, which has a get-started
 * button only when the state allows it. ScreenStateWithList shows one card per item. The screen
 * keeps no state of its own and only forwards clicks to the caller's lambdas.
 */
package de.rendavia.mticket.response

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.vallato.ondemand.subscription.R

@Composable
private fun EmptySubscriptionsView(onGetStartedClick: (() -> Unit)? = null) {
    // The button text is resolved only when a click handler is supplied, so a null
    // onGetStartedClick gives EmptyState a null onClick and a null buttonText together.
    EmptyState(
        title = stringResource(R.string.SERVICE_SUBSCRIPTIONS_YOU_HAVE_NO_SUBSCRIPTION),
        modifier = Modifier.padding(start = Spacing.spacingL, end = Spacing.spacingL),
        color = AppTheme.colors.textSecondary,
        description = stringResource(R.string.SERVICE_SUBSCRIPTIONS_ONCE_YOU_SUBSCRIBE),
        onClick = onGetStartedClick,
        buttonText = onGetStartedClick?.let { stringResource(R.string.SERVICE_SUBSCRIPTIONS_GET_STARTED) },
        image = R.drawable.empty_view_subscriptions
    )
}

@Composable
private fun HelpRow(onHelpClicked: () -> Unit) {
    // The fixed 48 dp height sizes the touch target, and clipping before clickable keeps the press
    // ripple inside the rounded corners.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(DpConstants.spacingSmall))
            .clickable(onClick = onHelpClicked)
    ) {
        // The icon has no content description, so accessibility services announce only the text
        // beside it.
        Icon(
            painter = painterResource(id = R.drawable.help_help_s),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(Spacing.spacingXl))
        Text(
            text = stringResource(R.string.SUBSCRIPTIONS_SUBSCRIPTION_HELP),
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Centers a spinner both ways across all the space its parent allows.
 */
@Composable
private fun LoadingIndicator() {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier.fillMaxSize()
    ) {
        CircularProgressIndicator()
    }
}

@Composable
private fun CardList(screenState: ScreenState.ScreenStateWithList, onCardClick: (subscriptionId: String) -> Unit) {
    LazyColumn {
        // Items are addressed by position with no key, and a click forwards the item's id rather
        // than its index.
        items(count = screenState.items.size) { index ->
            val item = screenState.items[index]

            SubscriptionCard(
                data = item,
                onCardClick = {
                    onCardClick(item.id)
                }
            )
        }
    }

    // This spacer is emitted as a sibling of the LazyColumn, so it lands in the caller's Column
    // below the list.
    Spacer(modifier = Modifier.height(Spacing.spacingXxl))
}

@Composable
fun SubscriptionsScreen(
    vehicleSubscriptionsScreenData: ScreenState,
    getStartedClick: () -> Unit,
    onHelpClicked: () -> Unit,
    onCardClick: (subscriptionId: String) -> Unit
) {
    // topBar is an empty lambda, so only the help row takes Scaffold space.
    Scaffold(
        topBar = {},
        bottomBar = { HelpRow(onHelpClicked) }
    ) { paddingValues ->
        Box (
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxSize(),
        ) {
            // The Scaffold's top and bottom padding are applied so the bottom help row does not
            // cover the content.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(
                        top = paddingValues.calculateTopPadding(),
                        bottom = paddingValues.calculateBottomPadding()
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // For ScreenStateWithAction, takeIf passes getStartedClick only when
                // showGetStartedButton is true and passes null otherwise. Any other ScreenState
                // renders nothing.
                when (vehicleSubscriptionsScreenData) {
                    // ScreenStateEmpty is matched by equality rather than by type, and it shows
                    // the spinner.
                    ScreenState.ScreenStateEmpty -> LoadingIndicator()
                    is ScreenState.ScreenStateWithAction -> EmptySubscriptionsView(
                        getStartedClick.takeIf { vehicleSubscriptionsScreenData.showGetStartedButton }
                    )

                    is ScreenState.ScreenStateWithList -> CardList(vehicleSubscriptionsScreenData, onCardClick)
                    else -> {}
                }
            }
        }
    }
}
