/*
 * Shows one web page inside a screen fragment, with a navigation bar on top and an empty-state
 * view for load failures. The URL, title and analytics name are stored through argument delegates
 * when newInstance creates the fragment. onViewCreated wires the title, back navigation and
 * WebViewConfigurator, then loads the URL. While the fragment is resumed it listens to the network
 * monitor, and onStateChanged reloads the page when the connection returns during a failure.
 * isAvailable steps back through the page history before the screen itself is left.
 */
package com.vallato.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.vallato.analytics.Analytics
import com.vallato.navigator.BaseScreenFragment
import com.vallato.ui.molecule.EmptyState
import com.vallato.ui.molecule.Navigation
import de.rendavia.mticket.response.AnalyticsEventFactory
import de.rendavia.mticket.response.Availability
import de.rendavia.mticket.response.BooleanStateListener
import de.rendavia.mticket.response.ErrorMessages
import de.rendavia.mticket.response.NetworkMonitor
import de.rendavia.mticket.response.WebViewConfigurator
import de.rendavia.mticket.response.inflateView
import de.rendavia.mticket.response.isViewAvailable
import de.rendavia.mticket.response.requiredStringArgument
import de.rendavia.mticket.response.nullableStringArgument
import de.rendavia.mticket.response.stringArgument

public class WebViewFragment : BaseScreenFragment(), Availability, BooleanStateListener {

    /**
     * Must be assigned before onResume or onViewCreated run, because both use it directly.
     */
    public lateinit var networkStateReceiver: NetworkMonitor

    private val urlProperty = requiredStringArgument()
    private var url: String by urlProperty

    private val titleProperty = nullableStringArgument()
    private var title: String? by titleProperty

    private val analyticsNameProperty = nullableStringArgument()
    private var analyticsName: String? by analyticsNameProperty

    /**
     * A reload happens only when the view exists, the connection is up, and the empty state shows
     * the generic or no-internet error. A page that loaded fine is left alone.
     */
    override fun onStateChanged(connected: Boolean) {
        if (isViewAvailable() && connected) {
            val failedStates = listOf(ErrorMessages.GENERIC, ErrorMessages.NO_INTERNET)
            if (requireView().findViewById<EmptyState>(R.id.empty_state).content in failedStates) {
                requireView().findViewById<WebView>(R.id.web_view).reload()
            }
        }
    }

    /**
     * Falls back to "Unknown" when no analytics name was given.
     */
    override fun trackingData(): Analytics.Event =
        AnalyticsEventFactory.webViewScreen(analyticsName ?: "Unknown")

    /**
     * Returns true only after the WebView has moved one page back. Returns false when it has no
     * history.
     */
    override fun isAvailable(): Boolean {
        if (requireView().findViewById<WebView>(R.id.web_view).canGoBack()) {
            requireView().findViewById<WebView>(R.id.web_view).goBack()
            return true
        }
        return false
    }

    /**
     * Returns null when there is no container, so no view is created in that case.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = container?.inflateView(R.layout.webview_fragment_webview)

    /**
     * The listener is removed before super.onPause, so connectivity changes are only handled
     * between onResume and onPause.
     */
    override fun onPause() {
        networkStateReceiver.removeListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        networkStateReceiver.addListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title?.let { requireView().findViewById<Navigation>(R.id.navigation).setTitle(it) }
        requireView().findViewById<Navigation>(R.id.navigation).setNavigationOnClickListener { navigator.navigateBack() }
        // Configuration and empty-state binding both run before loadUrl, so the first page load
        // already goes through them.
        WebViewConfigurator.configure(
            webView = requireView().findViewById<WebView>(R.id.web_view),
            availability = this,
            emptyStateView = requireView().findViewById<EmptyState>(R.id.empty_state),
            navigator = navigator,
            networkStateReceiver = networkStateReceiver
        )
        WebViewConfigurator.bindEmptyState(
            webView = requireView().findViewById<WebView>(R.id.web_view),
            emptyStateView = requireView().findViewById<EmptyState>(R.id.empty_state)
        )

        requireView().findViewById<WebView>(R.id.web_view).loadUrl(url)
    }

    public companion object {

        /**
         * Each value is written through the argument delegates declared above. The title and
         * analytics name may be null.
         */
        public fun newInstance(url: String, title: String?, analyticsName: String?): WebViewFragment {
            val fragment = WebViewFragment()
            fragment.url = url
            fragment.title = title
            fragment.analyticsName = analyticsName
            return fragment
        }
    }
}
