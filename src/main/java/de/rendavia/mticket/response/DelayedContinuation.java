/*
 * A scoped coroutine that keeps a delay in milliseconds and shares its caller's context and
 * continuation. When run as a Runnable, it passes the result of delaying that long to
 * cancelCoroutine.
 */
package de.rendavia.mticket.response;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.ScopeCoroutine;

final class DelayedContinuation<U, T extends U> extends ScopeCoroutine<T> implements Runnable {
    public final long timeMillis;

    public DelayedContinuation(long timeMillis, Continuation<? super U> continuation) {
        super(continuation.getContext(), continuation);
        this.timeMillis = timeMillis;
    }

    @Override
    public String describe() {
        return super.describe() + "(timeMillis=" + this.timeMillis + ")";
    }

    @Override
    public void run() {
        cancelCoroutine(DelayKt.delay(this.timeMillis, this));
    }
}
