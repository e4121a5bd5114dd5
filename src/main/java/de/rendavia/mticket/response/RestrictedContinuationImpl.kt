/*
 * Base for restricted-suspension coroutine continuations: construction fails unless the completion
 * is null or runs in EmptyCoroutineContext, and its own context is always EmptyCoroutineContext.
 */
package de.rendavia.mticket.response

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

internal abstract class RestrictedContinuationImpl(
    completion: Continuation<Any?>?
) : BaseContinuationImpl(completion) {
    init {
        require(completion == null || completion.context == EmptyCoroutineContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }

    override val context: CoroutineContext get() = EmptyCoroutineContext
}
