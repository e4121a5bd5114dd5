package de.rendavia.mticket.response

/**
 * The signed-in user's access token and its renewal. OAuthAuthorizationService provides it; the
 * authorization interceptor reads it as a [TokenStore].
 */
interface AccessTokenProvider : TokenStore {

    fun getAccessToken(): String?

    suspend fun fetchNewToken(): Result<String>

    override fun accessToken(): String? = getAccessToken()

    override suspend fun refresh(): Result<String> = fetchNewToken()
}
