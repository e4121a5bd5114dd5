package de.rendavia.mticket.response

import com.vallato.core.model.Error
import com.vallato.networking.Status
import okhttp3.Request
import okhttp3.Response

/**
 * Helpers of the sign-in and token handling: the bearer header, the backend error of a failed
 * response and of a failure status, and the value of a result.
 */

/** Sends [accessToken] as the bearer token of the request. */
fun Request.Builder.withToken(accessToken: String): Request.Builder =
    header("Authorization", "Bearer $accessToken")

/** The error the backend sent in the body of this failed response, or null. */
fun Response.parseError(): Error? = ErrorParser.parseError(this)

/** True when the backend error behind this status has the given code. */
fun Status.matches(errorCode: ErrorCode): Boolean = StatusExtensionsKt.getError(this)?.errorCode == errorCode.code

/** The value of a successful result, null for a failure. */
fun <T> Result<T>.getOrNull(): T? = (this as? Result.Success<T>)?.value
