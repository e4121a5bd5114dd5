package de.rendavia.mticket.response

/**
 * What the authorization interceptor needs of the token store: the current access token, and a
 * refresh that returns the new one.
 */
interface TokenStore {

    fun accessToken(): String?

    suspend fun refresh(): Result<String>
}
