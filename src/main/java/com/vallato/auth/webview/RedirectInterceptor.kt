/*
 * Watches each URL the auth WebView loads. For a URL that begins with the redirect prefix, it
 * passes the URL's state and code query values to the fragment's state machine and claims the URL.
 */
package com.vallato.auth.webview

import android.net.Uri
import de.rendavia.mticket.response.AuthEvent as AuthWebViewEvent
import de.rendavia.mticket.response.isAlive

internal class RedirectInterceptor(
        private val prefix: String,
        private val fragment: WebViewAuthFragment
) : Function1<String, Boolean> {
    /**
     * Returns true only for matching URLs. A missing state or code parameter reaches the event as
     * null.
     */
    override fun invoke(url: String): Boolean = if (url.startsWith(prefix)) {
        val uri: Uri = Uri.parse(url)
        fragment.stateMachine.dispatch(AuthWebViewEvent.WebViewRedirectReceived(
                fragment.isAlive,
                uri.getQueryParameter("state"),
                uri.getQueryParameter("code")
        ))
        true
    } else {
        false
    }
}
