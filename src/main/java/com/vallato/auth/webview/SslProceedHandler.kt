/*
 * Answers every WebView SSL error by calling proceed on its handler and returning true. One shared
 * companion instance is reused.
 */
package com.vallato.auth.webview

import android.net.http.SslError
import android.webkit.SslErrorHandler

internal class SslProceedHandler : Function2<SslError, SslErrorHandler, Boolean> {
    override fun invoke(error: SslError, handler: SslErrorHandler): Boolean {
        handler.proceed()
        return true
    }

    companion object {
        val INSTANCE = SslProceedHandler()
    }
}
