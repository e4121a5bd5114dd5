/*
 * Callback contract that exposes its coroutine context and is resumed with a result object.
 */
package de.rendavia.mticket.response;

import kotlin.coroutines.CoroutineContext;

public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}
