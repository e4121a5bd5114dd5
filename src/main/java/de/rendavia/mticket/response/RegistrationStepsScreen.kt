/*
 * Lays out the finish-registration steps as a Compose screen. A scaffold's top bar carries the
 * close action, a title with the provider name, and a help button. A scrolling column below holds
 * a two-step stepper, then the login and skip buttons. Each click goes unchanged to its matching
 * callback, and the screen itself remembers only the scroll position.
 */
package de.rendavia.mticket.response

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.vallato.ondemand.account.R

/**
 * The steps left after registering with a provider whose registration is finished outside the app
 * (FinishRegistrationStepsFragment): finish it with the provider, then log in here. Help sits in the
 * top bar; logging in and skipping are the two actions at the bottom.
 */
@Composable
fun RegistrationStepsScreen(
    providerName: String,
    onClose: () -> Unit,
    onHelp: () -> Unit,
    onLogin: () -> Unit,
    onSkip: () -> Unit
) {
    Scaffold(
        topBar = {
            TitledSurface(
                navigationAction = NavigationAction.CLOSE,
                title = stringResource(R.string.VEHICLE_SHARING_FINISH_REGISTRATION_TITLE_PLACEHOLDER, providerName),
                onNavigationClick = onClose,
                content = {
                    tertiaryButton(
                        text = stringResource(R.string.HELP_MODAL_TITLE),
                        onClick = onHelp,
                        wrapContent = true
                    )
                }
            )
        },
        content = {
            Column(
                modifier =
                    Modifier
                        .padding(horizontal = AppTheme.shapes.horizontalPadding())
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(Spacing.spacingL))
                // Step numbers and totalSteps are passed by hand, so adding a step means updating
                // each number and every totalSteps together.
                StepperItem(
                    number = 1,
                    description = stringResource(R.string.VEHICLE_SHARING_FINISH_REGISTRATION_STEPPER_FIRST_PLACEHOLDER, providerName),
                    totalSteps = 2
                )
                // Only the last step sets showConnector to false; the first step uses the
                // parameter's default.
                StepperItem(
                    number = 2,
                    description = stringResource(R.string.VEHICLE_SHARING_FINISH_REGISTRATION_STEPPER_SECOND_PLACEHOLDER, providerName),
                    showConnector = false,
                    totalSteps = 2
                )
                Spacer(
                    modifier =
                        Modifier
                            .height(Spacing.spacingXxl)
                            .weight(1f)
                )
                // Both actions sit in the same scrolling column as the steps, so on a short screen
                // they scroll with the steps instead of staying fixed.
                primaryButton(
                    text = stringResource(R.string.VEHICLE_SHARING_LINK_ACCOUNT_LOGIN),
                    onClick = onLogin
                )
                Spacer(modifier = Modifier.height(Spacing.spacingL))
                secondaryButton(
                    text = stringResource(R.string.ACTION_SKIP),
                    onClick = onSkip
                )
                // Keeps a spacingXxl gap below the skip button when the column is scrolled to its
                // end.
                Spacer(modifier = Modifier.height(Spacing.spacingXxl))
            }
        }
    )
}
