/*
 * Adds the stored access token to each outgoing request, and retries once with a new token when
 * the server answers 401 with the invalid-or-expired error code. Refreshes run while holding this
 * interceptor's lock, so a call whose rejected token has already been replaced reuses that
 * replacement instead of refreshing again.
 */
package de.rendavia.mticket.response

import dagger.Lazy
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor(
    private val delegate: Lazy<out TokenStore>,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val tokenStore = delegate.get()
        val accessToken = tokenStore.accessToken()

        val authorizedRequest = if (accessToken != null) {
            request.newBuilder().withToken(accessToken).build()
        } else {
            request
        }

        var response = chain.proceed(authorizedRequest)

        val shouldRefresh = response.code == HttpURLConnection.HTTP_UNAUTHORIZED &&
                response.parseError()?.errorCode == UserErrorCodes.tokenInvalidOrExpired.code

        if (accessToken != null && shouldRefresh) {
            // Only refresh if no other call has already replaced the rejected token.
            val newAccessToken = synchronized(this) {
                val tokenAfterLock = tokenStore.accessToken()
                if (accessToken == tokenAfterLock) {
                    runBlocking {
                        // The refresh may take at most 10 seconds. A timeout or a failed Result
                        // yields null, and the first response is then returned unchanged.
                        withTimeoutOrNull(10000L) {
                            tokenStore.refresh().getOrNull()
                        }
                    }
                } else {
                    // Another call already swapped the token, so this call retries with that
                    // token. If the stored token is now null, no retry happens.
                    tokenAfterLock
                }
            }

            // The first response's body is closed before the second proceed so its connection is
            // released.
            newAccessToken?.let { token ->
                response.body?.close()
                val newRequest = request.newBuilder().withToken(token).build()
                response = chain.proceed(newRequest)
            }
        }

        return response
    }
}
