package com.vallato.account.profile

import android.webkit.HttpAuthHandler

// Answers an HTTP auth request with the given credentials when both realm and host match the expected host.
internal class HttpAuthCredentialsHandler(
    private val expectedHost: String,
    private val user: String,
    private val password: String
) : (String, String, HttpAuthHandler) -> Boolean {

    override fun invoke(
        realm: String,
        host: String,
        handler: HttpAuthHandler
    ): Boolean {
        return if (realm == expectedHost && host == expectedHost) {
            handler.proceed(user, password)
            true
        } else {
            false
        }
    }
}
