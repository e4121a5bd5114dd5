/*
 * Replies to a WebView HTTP auth request with the stored user and password only when both the
 * realm and the host equal the configured host, and returns true once it has answered.
 */
package com.vallato.auth.webview

import android.webkit.HttpAuthHandler

internal class HttpAuthCredentials(
        private val host: String,
        private val user: String,
        private val password: String
) : Function3<String, String, HttpAuthHandler, Boolean> {
    override fun invoke(realm: String, host: String, handler: HttpAuthHandler): Boolean =
            if (realm == this.host && host == this.host) {
                handler.proceed(user, password)
                true
            } else {
                false
            }
}
