/*
 * Shows a URL in a full-screen WebView and closes itself once the page redirects to the configured
 * redirect URI. newInstance stores the URL and links the calling fragment as target; onViewCreated
 * styles the navigation bar and then calls setupWebView, which installs the WebView client and
 * chrome client before loading the URL. On a matching redirect the screen navigates back and asks
 * the target, which must implement ReloadCallback, to reload. Back presses step through the
 * WebView history first and leave the screen only when no earlier page remains.
 */
package com.evvotec.verification.web

import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.vallato.core.model.isTest
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ui.molecule.EmptyState
import com.vallato.ui.molecule.Navigation
import de.rendavia.mticket.response.Availability
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.LoginWebViewClientFactory
import de.rendavia.mticket.response.WebPermissionChromeClient as LifecycleWebChromeClient
import de.rendavia.mticket.response.NetworkMonitor
import de.rendavia.mticket.response.ReloadCallback
import de.rendavia.mticket.response.ScreenStyle
import de.rendavia.mticket.response.TicketStore
import de.rendavia.mticket.response.getColorRes
import de.rendavia.mticket.response.stringArgument

class WebVerificationFragment : BaseScreenFragment(
    defaultScreenStyle = ScreenStyle(colorRes = R.color.account_greeting_background_color),
    contentFullScreen = true,
    R.layout.fragment_web_verification
), Availability {

    private var url: String by stringArgument()
    /**
     * Both lateinit fields are read in setupWebView, so they must be assigned before onViewCreated
     * runs or that read throws UninitializedPropertyAccessException.
     */
    lateinit var permissionLauncher: TicketStore
    lateinit var networkStateReceiver: NetworkMonitor
    override fun trackingData() = AnalyticsEventFactory.screenEvent()

    /**
     * Claims every back press by returning true: it goes back one page when the WebView has
     * history, otherwise it leaves the screen.
     */
    override fun isAvailable(): Boolean {
        with(requireView().findViewById<WebView>(R.id.web_view)) {
            if (canGoBack()) goBack() else navigator.navigateBack()
        }
        return true
    }

    companion object Factory {
        fun newInstance(
            target: Fragment,
            url: String
        ) = WebVerificationFragment().apply {
            // The target set here is what hostOf later casts to ReloadCallback.
            setTargetFragmentWithRequest(target, 0)
            this.url = url
        }
    }

    /**
     * Throws IllegalStateException when no target fragment was set or the target does not
     * implement ReloadCallback.
     */
    private fun hostOf(): ReloadCallback =
        targetFragmentCompat as? ReloadCallback ?: error("Must implement ${ReloadCallback::class}.")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Navigation>(R.id.navigation)
            .setNavigationIcon(R.drawable.navigation_arrow_back_left)
        requireView().findViewById<Navigation>(R.id.navigation)
            .setTitleColor(view.getColorRes(R.color.verification_web_navigation_text_color))

        // The toolbar arrow leaves at once, unlike the back press in isAvailable, which first
        // walks the WebView history.
        requireView().findViewById<Navigation>(R.id.navigation)
            .setNavigationOnClickListener { navigator.navigateBack() }
        setupWebView()
    }

    private fun setupWebView() {
        val user = getString(R.string.account_webview_user)
        val password = getString(R.string.account_webview_password)
        val redirectUri = getString(R.string.verification_web_redirect_uri)
        // The auth handler below answers a challenge only when both the realm and the requesting
        // host equal this host; if the URL has no host this is null and no challenge matches.
        val host = Uri.parse(url).host
        val webViewClient = LoginWebViewClientFactory.create(
            requireView().findViewById<WebView>(R.id.web_view), this,
            requireView().findViewById<EmptyState>(R.id.empty_state),
            redirectUrlHandler = {
                if (it.startsWith(redirectUri)) {
                    // The redirect is consumed by returning true; any URL not starting with the
                    // redirect URI returns false and is left to the client.
                    navigator.navigateBack()
                    hostOf().onReloadRequested()
                    true
                } else false
            },
            connectionStateHelper = networkStateReceiver,
            // Test builds answer the server's basic auth and accept its certificate
            httpAuthHandler = { realm: String, requestHost: String, handler: HttpAuthHandler ->
                if (realm == host && requestHost == host) {
                    // The credentials come from string resources; this lambda and the SSL one are
                    // passed only when appInfo.isTest() holds, since takeIf yields null otherwise.
                    handler.proceed(user, password)
                    true
                } else false
            }.takeIf { appInfo.isTest() },
            sslErrorHandler = { _: SslError, handler: SslErrorHandler ->
                handler.proceed()
                true
            }.takeIf { appInfo.isTest() },
        )
        // The chrome client follows the view lifecycle, not the fragment's, and gets the
        // permission launcher for camera and microphone requests.
        requireView().findViewById<WebView>(R.id.web_view).webChromeClient =
            LifecycleWebChromeClient(
                fragment = this,
                permissionLauncher = permissionLauncher,
                lifecycle = viewLifecycleOwner.lifecycle,
                removeCameraAndMicrophoneFromLifecycleEvent = Lifecycle.Event.ON_DESTROY
            )
        // Set before loadUrl so that it covers the finish of this first load.
        webViewClient.clearHistoryOnNextFinish()
        requireView().findViewById<WebView>(R.id.web_view).loadUrl(url)
    }
}
