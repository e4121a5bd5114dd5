package de.rendavia.mticket.response

import com.squareup.moshi.Moshi
import com.vallato.core.model.Error
import com.vallato.networking.Status
import okhttp3.Response

/**
 * Reads the error the backend sends in the body of a failed response, and builds result
 * callbacks for the Java callers that pass Kotlin's default-argument mask.
 */
object ErrorParser {

    private val errorAdapter by lazy { Moshi.Builder().add(JsonTypeAdapterFactory()).build().adapter(Error::class.java) }

    /**
     * The error in the body of response, or null when there is none or it is not an error object.
     * The body is peeked, not consumed, so it can be read again afterwards.
     */
    @JvmStatic
    fun parseError(response: Response): Error? {
        if (response.isSuccessful) return null
        return try {
            val body = response.peekBody(Long.MAX_VALUE).string()
            if (body.isBlank()) null else errorAdapter.fromJson(body)
        } catch (e: Exception) {
            null
        }
    }

    /** Callbacks.create with the arguments whose bit is set in mask left out. */
    @JvmStatic
    fun <T> createCallback(
        onSuccess: (T) -> Unit,
        onFailure: ((Status) -> Unit)?,
        onCanceled: (() -> Unit)?,
        mask: Int,
        marker: Any?,
    ): Callbacks<T> = Callbacks.create(onSuccess, onFailure, onCanceled, mask, marker)

    /** As createCallback, but the success handler may be left out too: the result is dropped. */
    @JvmStatic
    fun <T> createErrorCallback(
        onSuccess: ((T) -> Unit)?,
        onFailure: ((Status) -> Unit)?,
        onCanceled: (() -> Unit)?,
        mask: Int,
        marker: Any?,
    ): Callbacks<T> = Callbacks.create(
        if (mask and 1 != 0 || onSuccess == null) { _: T -> } else onSuccess,
        onFailure, onCanceled, mask, marker
    )
}
