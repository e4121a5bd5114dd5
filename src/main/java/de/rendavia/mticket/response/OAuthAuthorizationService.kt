/*
 * Keeps the OAuth session in step with the account backend: it hands out the stored access token,
 * renews it with the stored refresh token, and signs in by exchanging an authorization code and
 * verifier. authStore holds the token pair and userStore the signed-in user. On sign-in, both are
 * written only after the code exchange and postSignInActions have succeeded. A refresh failure
 * with the invalid-or-expired code logs the user out, and the listener registered at construction
 * then clears WebView cookies.
 */
package de.rendavia.mticket.response

import android.util.AndroidRuntimeException
import android.webkit.CookieManager
import com.vallato.analytics.Analytics
import com.vallato.core.model.AuthCodeRequest
import com.vallato.core.model.RefreshTokenRequest
import com.vallato.core.util.disposeAfter
import com.vallato.networking.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OAuthAuthorizationService(
    private val userStore: MutableUserStore,
    private val authStore: AuthStore,
    private val accountService: AccountService,
    private val postSignInActions: PostSignInActions,
    scope: CoroutineScope
) : AccessTokenProvider, TokenRefresher {

    init {
        scope.launch {
            // The listener is added later on the main dispatcher inside the given scope, not
            // during construction, so a logout before that coroutine runs clears no cookies.
            withContext(Dispatchers.Main) {
                userStore.addListener(object : UserSessionListener {
                    override fun onUserLoggedOut() {
                        try {
                            // Cookie-store failures are reported rather than thrown, so the logout
                            // itself still completes.
                            CookieManager.getInstance().removeAllCookies(null)
                        } catch (e: AndroidRuntimeException) {
                            ErrorReporter.report(e)
                        }
                    }
                })
            }
        }
    }

    override suspend fun fetchNewToken(): Result<String> {
        // Missing auth data or a missing refresh token fails with a generic status and makes no
        // network call.
        val refreshToken = authStore.getAuthData()?.refreshToken
            ?: return Result.Failure(Status.GenericError())

        return when (val result = accountService.refreshToken(RefreshTokenRequest(refreshToken)).await()) {
            is Result.Success -> {
                // The new auth data is stored first, so later getAccessToken calls return the
                // renewed token.
                authStore.setAuthData(result.value)
                Result.Success(result.value.accessToken)
            }
            is Result.Failure -> {
                // Only this error code ends the session; any other failure keeps the stored tokens
                // and just passes its status back.
                if (result.status.matches(UserErrorCodes.refreshTokenInvalidOrExpired)) {
                    // Log the user out, because the refresh token is invalid
                    Analytics.track(AnalyticsEvents.refreshTokenInvalid())
                    userStore.logout()
                }
                Result.Failure(result.status)
            }
        }
    }

    override fun getAccessToken(): String? {
        return authStore.getAuthData()?.accessToken
    }

    override fun signInWithCode(
        code: String,
        verifier: String,
        onSuccess: () -> Unit,
        onError: (Status) -> Unit
    ): Disposable {
        // Holds the post-sign-in job, set only once the code exchange succeeds; disposing the
        // returned handle also disposes that job.
        var disposable: Disposable? = null
        return accountService
            .signInWithCode(AuthCodeRequest(code, verifier))
            .enqueue(
                onSuccess = {
                    disposable = postSignInActions.perform(
                        onSuccess = {
                            authStore.setAuthData(it.authData)
                            userStore.user = it.user
                            onSuccess()
                        },
                        onErrorReceived = onError,
                        userId = it.user.id,
                        accessToken = it.authData.accessToken
                    )
                },
                onErrorReceived = onError
            )
            .disposeAfter {
                // Still null if disposal happens before the exchange succeeded, so only the
                // request is disposed.
                disposable?.dispose()
            }
    }

}
