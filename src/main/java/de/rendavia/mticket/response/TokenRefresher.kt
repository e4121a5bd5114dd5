package de.rendavia.mticket.response

import com.vallato.networking.Status

/**
 * Exchanges the code that the sign-in web page returns for tokens and a signed-in user.
 * OAuthAuthorizationService does the work; the web sign-in screen calls it.
 */
interface TokenRefresher {

    fun signInWithCode(
        code: String,
        verifier: String,
        onSuccess: () -> Unit,
        onError: (Status) -> Unit
    ): Disposable
}
