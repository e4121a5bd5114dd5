package de.rendavia.mticket.response

import com.vallato.networking.Status

/**
 * The callback for [ResponseCall.enqueue]: [success] gets the response body, [failure] the status
 * of a failed or cancelled request.
 */
fun <T> callback(success: (T) -> Unit, failure: ((Status) -> Unit)? = null): (Result<T>) -> Unit =
    Callbacks(success, failure)

/** [callback] under the name some screens use. */
fun <T> callbacks(success: (T) -> Unit, failure: ((Status) -> Unit)? = null): (Result<T>) -> Unit =
    callback(success, failure)
