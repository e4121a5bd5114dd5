package de.rendavia.mticket.response

/**
 * A request to the backend that has not run yet, as the service interfaces return it.
 * [enqueue] runs it in the background and hands the result to the callback on the main thread;
 * disposing the returned handle cancels it. [await] runs it in a coroutine. A cancelled request
 * fails with Status.Canceled.
 */
interface ResponseCall<T> {

    fun enqueue(callback: (Result<T>) -> Unit): Disposable

    suspend fun await(): Result<T>

    fun cancel()

    val isCanceled: Boolean
}

/**
 * The same request under the name some service interfaces use.
 */
interface PendingCall<T> : ResponseCall<T>

/** The value of a successful result, or null when the request failed. */
val <T> Result<T>.value: T?
    get() = (this as? Result.Success)?.value
