package de.rendavia.mticket.response

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * PKCE values of the web sign-in: a random code verifier, and its challenge (the URL-safe Base64
 * of the verifier's SHA-256, for code_challenge_method S256).
 */
object OauthSecretGenerator {

    private val random = SecureRandom()

    private const val FLAGS = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP

    /** 32 random bytes, which encode to the 43 characters PKCE asks for at least. */
    fun generateSecret(): String {
        val bytes = ByteArray(32)
        random.nextBytes(bytes)
        return Base64.encodeToString(bytes, FLAGS)
    }

    /** The S256 challenge of [secret]. */
    fun generateVerifier(secret: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(secret.toByteArray(Charsets.US_ASCII))
        return Base64.encodeToString(digest, FLAGS)
    }
}
