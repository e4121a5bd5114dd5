package de.rendavia.mticket.response

import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.vallato.ui.molecule.EmptyState

/** The web screens' set-up of a WebView, in the form they call it; the work is [WebViewConfig]'s. */
object WebViewConfigurator {

    fun configure(
        webView: WebView,
        availability: Fragment,
        emptyStateView: EmptyState,
        navigator: CompositeNavigator,
        networkStateReceiver: NetworkMonitor
    ) = WebViewConfig.configureForTrafiLinks(webView, availability, emptyStateView, navigator, networkStateReceiver)

    /** Downloads started by the page are queued and reported in the empty state. */
    fun bindEmptyState(webView: WebView, emptyStateView: EmptyState) =
        WebViewConfig.configureForDownloading(webView, emptyStateView)
}
