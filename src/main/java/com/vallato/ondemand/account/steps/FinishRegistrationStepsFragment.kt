/*
 * Shows a Compose screen of registration steps for a provider. Factory.create stores the listener
 * as the target fragment and writes the provider, vehicle type and optional message into the
 * arguments before the fragment is used. Close and skip both end in onRetry, which pops the
 * navigator and then notifies the listener. Login instead clears the stack and opens the linking
 * screen. Help shows a lazily built modal whose phone and FAQ clicks come back here.
 */
package com.vallato.ondemand.account.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.vallato.analytics.Analytics
import com.vallato.core.model.Faq
import com.vallato.core.model.Provider
import com.vallato.core.model.SupportInfo
import com.vallato.core.model.VehicleType
import com.vallato.modal.ModalFragment
import com.vallato.modal.ProviderHelpModal
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ondemand.account.LinkProviderAccountFragment
import de.rendavia.mticket.response.AnalyticsEvents
import de.rendavia.mticket.response.AppTheme
import de.rendavia.mticket.response.RegistrationStepsScreen
import de.rendavia.mticket.response.argument
import de.rendavia.mticket.response.optionalArgument
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.slideInFromBottom
import de.rendavia.mticket.response.ProviderAccountListener as TripSummaryListener
import de.rendavia.mticket.response.Availability
import de.rendavia.mticket.response.HelpListener

/**
 * Launches a new screen explaining registration steps to finish the account linking
 * process.
 *
 * Whenever this screen is left, the listener fragment implementing
 * [TripSummaryListener] is notified.
 */
internal class FinishRegistrationStepsFragment : BaseScreenFragment(), HelpListener, TripSummaryListener, Availability {
    // args
    private var provider: Provider by argument()
    /**
     * Stored as an ordinal by argumentEnum, so reading it fails if create never set it.
     */
    private var vehicleType: VehicleType by argumentEnum()
    private var successMessageRes: Int? by optionalArgument()

    // views
    private val helpModal: ModalFragment by lazy {
        // Built on the first help tap and reused afterwards; it reads the provider argument, which
        // must already be set.
        val id = provider.id
        val supportInfo = provider.supportInfo
        val faq = provider.faq
        ProviderHelpModal.create(faq, supportInfo, id)
    }

    companion object Factory {
        fun create(
            listener: Fragment,
            provider: Provider,
            vehicleType: VehicleType,
            @StringRes successMessageRes: Int?,
        ): FinishRegistrationStepsFragment {
            return FinishRegistrationStepsFragment().apply {
                // Request code 0 is used; requireListener later reads this target back and casts
                // it.
                setTargetFragmentWithRequest(listener, 0)
                this.provider = provider
                this.vehicleType = vehicleType
                this.successMessageRes = successMessageRes
            }
        }
    }

    private fun requireListener(): TripSummaryListener {
        // Raises an error when the target is absent or lacks the listener interface, rather than
        // returning null.
        return targetFragmentCompat as? TripSummaryListener
            ?: error("Must implement ${TripSummaryListener::class}.")
    }

    private fun onClose() {
        Analytics.track(AnalyticsEvents.closeTap())
        // Close and skip share the retry exit path and differ only in the tracked event.
        onRetry()
    }

    private fun onHelp() {
        Analytics.track(AnalyticsEvents.helpTap(provider.id))
        helpModal.showIfSafe(childFragmentManager)
    }

    private fun onLogin() {
        Analytics.track(AnalyticsEvents.loginTap(provider.id))
        // The linking screen gets this fragment as its listener, the back stack is cleared by
        // popAll, and the screen slides in from the bottom.
        navigator.navigateTo(LinkProviderAccountFragment.newInstance(this, provider, vehicleType, successMessageRes, true, false))
            .popAll()
            .slideInFromBottom()
            .execute()
    }

    private fun onSkip() {
        Analytics.track(AnalyticsEvents.skipTap(provider.id))
        onRetry()
    }

    // TripSummaryListener
    override fun onRetry() {
        val po = LinkProviderAccountFragment::class
        // When a linking screen is stacked, popAllLike is used with its class; otherwise only this
        // screen is popped. The listener is told only after navigation.
        when {
            navigator.isStacked(po) -> navigator.popAllLike(po)
            else -> navigator.pop()
        }
        requireListener().onRetry()
    }

    // TripSummaryListener
    override fun onDismiss() {
        // Pops just this screen before forwarding the dismissal.
        navigator.pop()
        requireListener().onDismiss()
    }

    // HelpListener
    override fun onSupportInfoClick(supportInfo: SupportInfo) {
        navigator.navPhone(supportInfo.phoneNumber)
    }

    // HelpListener
    override fun onFaqClick(faq: Faq) {
        navigator.navUrl(faq.webUrl)
    }

    override fun trackingData(): Analytics.Event {
        return AnalyticsEvents.registrationStepsTrackingData(
            provider.id
        )
    }

    override fun isAvailable(): Boolean {
        // Every availability check notifies the listener of a retry and reports false.
        requireListener().onRetry()
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // The four callbacks bind close, help, login and skip in that order; each one
                    // tracks an analytics event first.
                    RegistrationStepsScreen(
                        provider.name,
                        ::onClose,
                        ::onHelp,
                        ::onLogin,
                        ::onSkip,
                    )
                }
            }
        }
    }
}
