package de.rendavia.mticket.response

import com.vallato.account.R

/**
 * State of the web sign-in screen. The secret is sent as the OAuth "state" and must come back
 * unchanged with the redirect; the verifier is kept for exchanging the code. [effect] is the one
 * thing the screen still has to do; ResetEvent clears it once done.
 */
data class AuthWebViewState(
    val isLoading: Boolean = false,
    val secret: String? = null,
    val verifier: String? = null,
    val effect: AuthWebViewEffect? = null
) : Reducer<AuthWebViewState, AuthEvent> {

    override fun reduce(event: AuthEvent): AuthWebViewState = when (event) {
        // A signed-in user has nothing to do here; otherwise the first start makes fresh
        // credentials, which then load the sign-in page.
        is AuthEvent.WillEnterForeground -> when {
            event.isLoggedIn -> copy(isLoading = false, effect = AuthWebViewEffect.Idle.instance)
            secret == null -> copy(effect = AuthWebViewEffect.Reset.instance)
            else -> this
        }
        is AuthEvent.DidEnterForeground ->
            if (event.isLoggedIn) copy(isLoading = false, effect = AuthWebViewEffect.Idle.instance) else this
        is AuthEvent.OauthCredentialsGenerated -> copy(
            secret = event.secret,
            verifier = event.verifier,
            effect = AuthWebViewEffect.LoadWebView(event.secret, event.challenge)
        )
        // Results for a screen that is gone are dropped.
        is AuthEvent.WebViewRedirectReceived -> when {
            !event.isForeground -> this
            event.secret == null || event.secret != secret -> copy(
                effect = AuthWebViewEffect.ShowSecretMismatchError(
                    ErrorMessage(R.string.auth_webview_secret_mismatch_title, R.string.auth_webview_secret_mismatch_message)
                )
            )
            // No code (the sign-in was declined): start over with fresh credentials.
            event.code == null || verifier == null -> copy(effect = AuthWebViewEffect.Reset.instance)
            else -> copy(isLoading = true, effect = AuthWebViewEffect.Authenticate(event.code, verifier))
        }
        is AuthEvent.AuthenticateResultReturned -> when (val result = event.result) {
            is Result.Success ->
                copy(isLoading = false, effect = if (event.isForeground) AuthWebViewEffect.Idle.instance else effect)
            is Result.Failure ->
                copy(isLoading = false, effect = if (event.isForeground) AuthWebViewEffect.ShowGenericError(result.status) else effect)
        }
        // After an error modal the sign-in starts over with fresh credentials.
        is AuthEvent.IdleEvent -> copy(isLoading = false, effect = AuthWebViewEffect.Reset.instance)
        is AuthEvent.ResetEvent -> copy(effect = null)
        else -> this
    }
}
