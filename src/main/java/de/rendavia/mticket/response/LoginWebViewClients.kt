package de.rendavia.mticket.response

import android.net.http.SslError
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.vallato.ui.molecule.EmptyState

/**
 * Builds the [LoginWebViewClient] of a web screen and puts it on the screen's WebView. The
 * interceptors for HTTP auth and SSL errors are only given in test builds.
 */
object LoginWebViewClientFactory {

    fun create(
        webView: WebView,
        fragment: Fragment,
        emptyState: EmptyState,
        redirectUrlHandler: (String) -> Boolean,
        connectionStateHelper: NetworkMonitor,
        httpAuthHandler: ((String, String, HttpAuthHandler) -> Boolean)? = null,
        sslErrorHandler: ((SslError, SslErrorHandler) -> Boolean)? = null
    ): LoginWebViewClient = LoginWebViewClient(
        fragment, emptyState, redirectUrlHandler, connectionStateHelper, httpAuthHandler, sslErrorHandler
    ).also { webView.webViewClient = it }

    fun createClient(
        webView: WebView,
        parentFragment: Fragment,
        emptyState: EmptyState,
        isUrlAllowed: (String) -> Boolean,
        networkStateReceiver: NetworkMonitor,
        authCredentialsHandler: ((String, String, HttpAuthHandler) -> Boolean)? = null,
        sslErrorHandler: ((SslError, SslErrorHandler) -> Boolean)? = null
    ): LoginWebViewClient = create(
        webView, parentFragment, emptyState, isUrlAllowed, networkStateReceiver, authCredentialsHandler, sslErrorHandler
    )
}

/** A login client on this WebView whose [callback] may take over a URL before it loads. */
fun WebView.createLoginWebViewClient(
    lifecycleOwner: Fragment,
    emptyState: EmptyState,
    callback: (String) -> Boolean,
    networkMonitor: NetworkMonitor
): LoginWebViewClient = LoginWebViewClientFactory.create(this, lifecycleOwner, emptyState, callback, networkMonitor)

/**
 * The client of the web sign-in. It is built first and put on the WebView by [start], before the
 * sign-in page is loaded.
 */
class AuthWebViewClient(
    private val webView: WebView,
    private val client: LoginWebViewClient
) {
    fun start() {
        webView.webViewClient = client
    }

    fun clearHistoryOnNextFinish() = client.clearHistoryOnNextFinish()
}

fun createAuthWebViewClient(
    webView: WebView,
    fragment: Fragment,
    emptyState: EmptyState,
    urlInterceptor: (String) -> Boolean,
    networkStateReceiver: NetworkMonitor,
    authChallenge: ((String, String, HttpAuthHandler) -> Boolean)?,
    sslProceedHandler: ((SslError, SslErrorHandler) -> Boolean)?
): AuthWebViewClient = AuthWebViewClient(
    webView,
    LoginWebViewClient(fragment, emptyState, urlInterceptor, networkStateReceiver, authChallenge, sslProceedHandler)
)
