/*
 * Hosts a full-screen WebView that loads the account profile page and keeps back navigation inside
 * its history. onViewCreated wires the toolbar back icon, then setUpWebView builds the web view
 * client, attaches a permission-aware chrome client and loads an https address built from string
 * resources. Only when appInfo.isTest() is true does the client get HTTP auth credentials and an
 * SSL error handler that proceeds; otherwise both are null. permissionLauncher and
 * networkStateReceiver must be set before the view is created, since setUpWebView reads them.
 */
package com.vallato.account.profile

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import com.vallato.account.R
import com.vallato.analytics.Analytics
import com.vallato.auth.webview.HttpAuthCredentials as HttpAuthCredentialsHandler
import com.vallato.auth.webview.SslProceedHandler
import com.vallato.core.model.isTest
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ui.molecule.EmptyState
import com.vallato.ui.molecule.Navigation
import de.rendavia.mticket.response.Availability
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.LoginWebViewClient
import de.rendavia.mticket.response.LoginWebViewClientFactory
import de.rendavia.mticket.response.NetworkMonitor
import de.rendavia.mticket.response.TicketStore
import de.rendavia.mticket.response.WebPermissionChromeClient as WebChromeClientWithPermissions

@StabilityInferred(parameters = 0)
class WebViewProfileFragment :
    BaseScreenFragment(isFullScreen = true, layoutId = R.layout.account_fragment_webview_profile),
    Availability {

    companion object {
        fun create(): WebViewProfileFragment {
            return WebViewProfileFragment()
        }

        private fun buildUrl(host: String, path: String): String {
            return Uri.Builder()
                .scheme("https")
                .authority(host)
                .path(path)
                .build()
                .toString()
        }
    }

    lateinit var permissionLauncher: TicketStore

    lateinit var networkStateReceiver: NetworkMonitor

    /**
     * Assigned only in setUpWebView, so it is usable only after onViewCreated has run.
     */
    private lateinit var webViewClient: LoginWebViewClient

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Navigation>(R.id.navigation)
            .setNavigationIcon(R.drawable.navigation_arrow_back_left)
        requireView().findViewById<Navigation>(R.id.navigation).setNavigationOnClickListener {
            navigator.goBack()
        }

        setUpWebView()
    }

    override fun trackingData(): Analytics.Event = AnalyticsEventFactory.trackWebViewProfileScreen()

    /**
     * Returns true in both branches: with web history it steps the WebView back, otherwise it
     * leaves the screen through navigator.
     */
    override fun isAvailable(): Boolean {
        return if (requireView().findViewById<WebView>(R.id.web_view).canGoBack()) {
            requireView().findViewById<WebView>(R.id.web_view).goBack()
            true
        } else {
            navigator.goBack()
            true
        }
    }

    private fun setUpWebView() {
        val hostValue = getString(R.string.account_webview_host)
        val path = requireContext().getString(R.string.account_profile_url_path)
        val user = requireContext().getString(R.string.account_webview_user)
        val password = requireContext().getString(R.string.account_webview_password)

        // The isUrlAllowed predicate answers false for every URL; takeIf passes each handler only
        // when appInfo.isTest() is true and null otherwise.
        webViewClient = LoginWebViewClientFactory.createClient(
            webView = requireView().findViewById<WebView>(R.id.web_view),
            parentFragment = this,
            emptyState = requireView().findViewById<EmptyState>(R.id.empty_state),
            isUrlAllowed = { _ -> false },
            networkStateReceiver = networkStateReceiver,
            authCredentialsHandler = HttpAuthCredentialsHandler(
                hostValue,
                user,
                password
            ).takeIf { appInfo.isTest() },
            sslErrorHandler = SslProceedHandler.INSTANCE.takeIf { appInfo.isTest() }
        )

        requireView().findViewById<WebView>(R.id.web_view).apply {
            // The chrome client gets permissionLauncher and the view lifecycle with ON_DESTROY, so
            // it is bound to the view rather than the fragment.
            webChromeClient = WebChromeClientWithPermissions(
                this@WebViewProfileFragment,
                permissionLauncher,
                viewLifecycleOwner.lifecycle,
                Lifecycle.Event.ON_DESTROY
            )
        }

        val startPage = buildUrl(hostValue, path)
        // Set before loadUrl so it is already in place when the start page load finishes.
        webViewClient.clearHistoryOnNextFinish()
        requireView().findViewById<WebView>(R.id.web_view).loadUrl(startPage)
    }
}
