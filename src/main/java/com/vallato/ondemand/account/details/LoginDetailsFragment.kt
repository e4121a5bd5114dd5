/*
 * Shows a Compose login-details screen for one provider and returns to the previous screen when it
 * is closed. The provider id arrives as a fragment argument, set by the Factory, and is used only
 * to build the screen's tracking event. Closing the screen records a close event before navigating
 * back.
 */
package com.vallato.ondemand.account.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.vallato.analytics.Analytics
import com.vallato.navigator.BaseScreenFragment
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.AppTheme
import de.rendavia.mticket.response.VehicleSharingDetailsScreen
import de.rendavia.mticket.response.stringArgument

internal class LoginDetailsFragment : BaseScreenFragment() {

    override fun trackingData(): Analytics.Event =
        AnalyticsEventFactory.loginDetailsScreen(providerId)

    /**
     * Backed by the fragment's arguments, so it must be set before trackingData reads it; the
     * Factory sets it.
     */
    private var providerId: String by stringArgument()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is disposed when the view
        // is destroyed, even if the fragment itself stays.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                VehicleSharingDetailsScreen(
                    onClose = ::onClose,
                )
            }
        }
    }

    private fun onClose() {
        // The event is tracked first, while the fragment is still on screen.
        Analytics.track(AnalyticsEventFactory.loginDetailsClose())
        navigator.navigateBack()
    }

    companion object Factory {
        operator fun invoke(providerId: String): LoginDetailsFragment =
            LoginDetailsFragment().apply {
                this.providerId = providerId
            }
    }
}
