/*
 * Shows a provider's account-linking web page and watches for a navigation to the app's own deep
 * link containing "://provider-connect", which it sends to the account service as provider auth
 * data. On success the returned user goes into the session, the target fragment's onDismiss is
 * called and the screen goes back. On failure an error modal is shown, and closing it or pressing
 * its primary button also goes back. The flags connecting and pendingParams carry state from
 * onStop to onStart: a callback that arrives while modals can't be shown is parked and retried on
 * the next start, and a running request shows its progress modal again.
 */
package com.vallato.ondemand.account

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.HttpAuthHandler
import androidx.fragment.app.Fragment
import com.vallato.analytics.Analytics
import com.vallato.core.model.ConnectProviderRequest
import com.vallato.core.model.VehicleType
import com.vallato.modal.ErrorModal
import com.vallato.modal.ProgressModal
import com.vallato.navigator.BaseScreenFragment
import de.rendavia.mticket.response.AccountService
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.Availability
import de.rendavia.mticket.response.ModalListener
import de.rendavia.mticket.response.NetworkMonitor
import de.rendavia.mticket.response.WebViewEmptyStateBinding as OndemandAccountFragmentWebviewLinkProviderAccountBinding
import de.rendavia.mticket.response.Result
import de.rendavia.mticket.response.StringResultListener
import de.rendavia.mticket.response.TripSummaryListener
import de.rendavia.mticket.response.UserSession
import de.rendavia.mticket.response.attach
import de.rendavia.mticket.response.canShowModal
import de.rendavia.mticket.response.clear
import de.rendavia.mticket.response.dismissIfAdded
import de.rendavia.mticket.response.nullableStringArgument
import de.rendavia.mticket.response.runResultCallbacks
import de.rendavia.mticket.response.showIfSafe
import de.rendavia.mticket.response.showNowIfSafe
import de.rendavia.mticket.response.stringArgument
import de.rendavia.mticket.response.viewBinding
import javax.inject.Inject

class LinkAccountWebFragment : BaseScreenFragment(trackScreen = true, layoutId = R.layout.ondemand_account_fragment_webview_link_provider_account), Availability, StringResultListener, ModalListener {
    @Inject
    lateinit var service: AccountService

    @Inject
    lateinit var userStore: UserSession

    @Inject
    lateinit var networkStateReceiver: NetworkMonitor

    private val deepLinkSchema: String by lazy {
        // Removes every ".dev" and ".debug" from the schema before prefix matching, so
        // "myapp.debug" becomes "myapp".
        appInfo.deepLinkSchema.replace(".dev", "").replace(".debug", "")
    }

    private val progressModal: ProgressModal by lazy { ProgressModal.create() }

    /** Whether a provider connection request is running; [onStart] shows the progress modal again while it is. */
    private var connecting: Boolean = false

    /**
     * Read from the fragment arguments; newInstance sets it together with providerId and
     * vehicleType right after construction.
     */
    private var url: String by stringArgument()

    private var providerId: String by stringArgument()

    /** Used in order to send [trackingData]. */
    private var vehicleType: VehicleType by VehicleTypeArgument()

    /** If user tries to continue connecting, and app is in background. */
    private var pendingParams: String? by nullableStringArgument()
    /**
     * Resolves the fragment passed to newInstance and fails if it does not implement
     * TripSummaryListener, so every caller must pass such a fragment.
     */
    private val requireParentListener: TripSummaryListener
        get() = (targetFragmentCompat as? TripSummaryListener) ?: throw IllegalStateException(
            "Must implement ${TripSummaryListener::class}."
        )

    private val binding by viewBinding(OndemandAccountFragmentWebviewLinkProviderAccountBinding::bind)

    override fun trackingData(): Analytics.Event {
        return AnalyticsEventFactory.linkProviderAccountScreen(providerId, vehicleType.value)
    }

    /**
     * Back handling steps back through web history while there is any, otherwise leaves the
     * screen; both branches report true.
     */
    override fun isAvailable(): Boolean {
        return when {
            binding.webView.canGoBack() -> {
                binding.webView.goBack()
                true
            }
            else -> {
                navigator.goBack()
                true
            }
        }
    }

    /**
     * A running request wins: only its progress is shown again, and a parked callback is retried
     * only when nothing is running.
     */
    override fun onStart() {
        super.onStart()
        when {
            connecting -> progressModal.showNowIfSafe(childFragmentManager)
            pendingParams != null -> connectProvider(pendingParams!!)
        }
    }

    override fun onStop() {
        super.onStop()
        // The progress modal is dismissed on stop; onStart shows it again while connecting is
        // still true.
        progressModal.dismissIfAdded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.navigation.setNavigationOnClickListener {
            clear(binding.webView)
            navigator.goBack()
        }

        val webViewUser = context.getString(R.string.account_webview_user)
        val webViewPassword = context.getString(R.string.account_webview_password)
        // Host of the first loaded URL, compared case-insensitively against each auth challenge's
        // host below.
        val authHost = Uri.parse(url).host
        // Basic auth is answered only when both credential strings are non-blank; otherwise no
        // callback is passed. Credentials go only to the host of the loaded URL; another host's
        // challenge gets the default handling.
        val authCallback = when {
            webViewUser.isNotBlank() && webViewPassword.isNotBlank() ->
                { _: String, host: String, handler: HttpAuthHandler ->
                    if (host.equals(authHost, ignoreCase = true)) {
                        handler.proceed(webViewUser, webViewPassword)
                        true
                    } else false
                }
            else -> null
        }

        binding.webView.attach(
            this,
            binding.emptyState,
            { url ->
                if (url.startsWith(deepLinkSchema) && url.contains("://provider-connect")) {
                    connectProvider(url)
                    true
                } else {
                    false
                }
            },
            networkStateReceiver,
            authCallback
        )
        binding.webView.loadUrl(url)
    }

    /**
     * Only the error modal's tag leads back; other modals closing are ignored.
     */
    override fun onModalClosed(tag: String) {
        if (tag == "error_modal_tag") navigator.goBack()
    }

    override fun onResult(buttonTag: String) {
        if (buttonTag == "error_modal_primary_button") navigator.goBack()
    }

    /**
     * Requests the provider connection with the callback URL, or keeps it for [onStart] while modals can't be shown.
     */
    private fun connectProvider(callbackUrl: String) {
        // While modals can't be shown, the URL is kept in the arguments and onStart calls this
        // method again with it.
        if (!canShowModal()) {
            pendingParams = callbackUrl
            return
        }
        progressModal.showNowIfSafe(childFragmentManager)
        // Set after the progress modal is shown so that onStart shows it again if the screen stops
        // before the result arrives.
        connecting = true
        runResultCallbacks(service.connectProvider(ConnectProviderRequest(providerId, providerAuthData = callbackUrl))) { result ->
            when (result) {
                is Result.Success -> {
                    userStore.user = result.value
                    connecting = false
                    // Clearing the parked URL on both outcomes keeps onStart from sending the same
                    // callback a second time.
                    pendingParams = null
                    if (canShowModal()) progressModal.dismissIfAdded()
                    requireParentListener.onDismiss()
                    navigator.goBack()
                }
                is Result.Failure -> {
                    connecting = false
                    pendingParams = null
                    // If modals can't be shown the error is not displayed and the screen leaves
                    // directly.
                    if (canShowModal()) {
                        progressModal.dismissIfAdded()
                        ErrorModal.createForStatus(context, result.error).showIfSafe(childFragmentManager, "error_modal_tag")
                    } else navigator.goBack()
                }
            }
        }
    }

    companion object Factory {
        fun newInstance(
            listener: Fragment,
            providerId: String,
            vehicleType: VehicleType,
            url: String,
        ): LinkAccountWebFragment {
            return LinkAccountWebFragment().apply {
                // Registers the listener as target with request code 0; requireParentListener
                // later reads it back.
                setTargetFragmentWithRequest(listener, 0)
                this.url = url
                this.providerId = providerId
                this.vehicleType = vehicleType
            }
        }
    }

}
