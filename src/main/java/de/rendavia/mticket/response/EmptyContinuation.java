/*
 * A single shared continuation with the empty coroutine context that ignores any result it is
 * resumed with.
 */
package de.rendavia.mticket.response;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

final class EmptyContinuation implements Continuation<Object> {
    public static final EmptyContinuation instance = new EmptyContinuation();

    private static final CoroutineContext emptyContext = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;

    /**
     * The private constructor leaves instance as the only object.
     */
    private EmptyContinuation() {
    }

    @Override
    public CoroutineContext getContext() {
        return emptyContext;
    }

    @Override
    public void resumeWith(Object result) {
    }
}
