/*
 * Passes each emitted value straight to upstream. onSubscription runs collectAction against a
 * SubscribedCollector wrapping upstream and the caller's coroutine context, and releases it
 * afterwards. If upstream is itself a ShareSubscriber, its subscription runs next.
 */
package de.rendavia.mticket.response

import kotlin.coroutines.coroutineContext

class ShareSubscriber<T>(
    private val collectAction: suspend (Emitter<in T>) -> Unit,
    private val upstream: Emitter<T>,
) : Emitter<T> {

    suspend fun onSubscription() {
        val originalCollector = SubscribedCollector(upstream, coroutineContext)
        try {
            collectAction(originalCollector)
        } catch (e: Throwable) {
            // On failure the collector is released before rethrowing, and a nested upstream's
            // onSubscription is skipped.
            originalCollector.releaseIntercepted()
            throw e
        }
        originalCollector.releaseIntercepted()

        // Nested subscribers run their own subscription action afterwards.
        if (upstream is ShareSubscriber<*>) upstream.onSubscription()
    }

    override suspend fun emit(value: T) {
        upstream.emit(value)
    }
}
