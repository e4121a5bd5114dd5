package de.rendavia.mticket.response

import com.vallato.networking.Status

/**
 * Outcome of a request: the value when it succeeded, the status when it failed.
 */
sealed class Result<out T> {

    data class Success<out T>(val value: T) : Result<T>() {
        /** The value under the name some callers read it by. */
        val data: T get() = value
    }

    data class Failure<out T>(val status: Status) : Result<T>() {
        /** The status under the name some callers read it by. */
        val error: Status get() = status
    }
}
