@file:JvmName("ResponseCallExtensions")

package de.rendavia.mticket.response

/*
 * The names under which the screens start a [ResponseCall]: each runs the request in the background
 * and hands its result to [onResult] on the main thread; disposing the returned handle cancels it.
 */

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun <T> ResponseCall<T>.enqueue(onResult: (Result<T>) -> Unit): Disposable = this.enqueue(onResult)

fun <T> ResponseCall<T>.subscribe(onResult: (Result<T>) -> Unit): Disposable = enqueue(onResult)

fun <T> ResponseCall<T>.observeResult(onResult: (Result<T>) -> Unit): Disposable = enqueue(onResult)
