package com.vallato.account.profile

import android.net.http.SslError
import android.webkit.SslErrorHandler

// Accepts any SSL error; only installed for test builds.
internal class SslProceedHandler : (SslError, SslErrorHandler) -> Boolean {
    override fun invoke(error: SslError, handler: SslErrorHandler): Boolean {
        handler.proceed()
        return true
    }

    companion object {
        val instance: (SslError, SslErrorHandler) -> Boolean = SslProceedHandler()
    }
}
