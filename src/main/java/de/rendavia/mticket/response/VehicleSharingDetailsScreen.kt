/*
 * Shows a scrollable two-step explanation with an illustration and a confirmation button. The
 * composable holds no state: the close icon in the top bar and the button both call the same
 * onClose callback. BoxWithConstraints supplies the viewport height, which becomes the column's
 * minimum height. That minimum is what lets the weighted spacer push the button down.
 */
package de.rendavia.mticket.response

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.vallato.ondemand.account.R

/**
 * Closing is left entirely to the caller, which gets the same callback from the close icon and
 * from the button.
 */
@Composable
fun VehicleSharingDetailsScreen(
    onClose: () -> Unit
) {
    Scaffold(
        topBar = {
            TitledSurface(
                navigationAction = NavigationAction.CLOSE,
                title = stringResource(R.string.VEHICLE_SHARING_LINK_ACCOUNT_DETAILS_TITLE),
                onNavigationClick = onClose
            )
        },
        content = { BoxWithConstraints {
            // Modifier order matters here. heightIn comes after verticalScroll, so it sets a
            // minimum for the scrolled content rather than the viewport. Content shorter than
            // maxHeight is stretched to fill the screen, and taller content still scrolls.
            Column(
                modifier =
                    Modifier
                        .padding(horizontal = AppTheme.shapes.horizontalPadding())
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState())
                        .heightIn(min = maxHeight),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(Spacing.spacingL))
                // totalSteps has to match the number of StepperItem calls. Adding a step means
                // updating every totalSteps and moving showConnector = false onto the new last
                // item.
                StepperItem(
                    number = 1,
                    description = stringResource(R.string.VEHICLE_SHARING_LINK_ACCOUNT_MOBILITY_DETAILS_STEPPER_FIRST),
                    totalSteps = 2
                )
                // The last step is drawn without a connector to a following step
                StepperItem(
                    number = 2,
                    description = stringResource(R.string.VEHICLE_SHARING_LINK_ACCOUNT_MOBILITY_DETAILS_STEPPER_SECOND),
                    showConnector = false,
                    totalSteps = 2
                )

                // FillWidth scales the image to the padded column width and keeps its aspect
                // ratio, so its height grows on wider screens.
                Image(
                    painter = painterResource(id = R.drawable.ondemand_account_image_email_account_number_location),
                    contentDescription = stringResource(R.string.REQUIREMENT_MEMBERSHIP_CONNECT_SWISSPASS_CARD_BACK_IMAGE_CONTENT_DESCRIPTION),
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )

                // The weight takes up whatever height is left in the column, pushing the button to
                // the bottom on tall screens; the fixed spacer is only a floor for the gap when
                // content fills the screen. Weight inside a vertically scrolling column is
                // measured against the column's minimum height, which is set to the viewport height.
                Spacer(modifier = Modifier.height(Spacing.spacingXxl))
                Spacer(
                    modifier =
                        Modifier
                            .weight(1f)
                )
                primaryButton(
                    text = stringResource(R.string.ACTION_GOT_IT),
                    onClick = onClose
                )
                // Keeps a gap under the button when the content is long enough to scroll to the
                // end.
                Spacer(modifier = Modifier.height(Spacing.spacingXxl))
            }
        } }
    )
}
