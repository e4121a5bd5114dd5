package de.rendavia.mticket.response

/** Runs the call in the coroutine and gives its result (the form the background sync tasks use). */
suspend fun <T> ResponseCall<T>.awaitResult(): Result<T> = await()

/** The value of a successful result, null for a failure (as [getOrNull]). */
fun <T> Result<T>.getSuccess(): T? = getOrNull()
