/*
 * A coroutine dispatcher that never dispatches. isDispatchNeeded always returns false, so
 * coroutines resume directly on whichever thread resumes them.
 */
package de.rendavia.mticket.response;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.YieldContext;

public final class UnconfinedDispatcher extends CoroutineDispatcher {
    public static final UnconfinedDispatcher INSTANCE = new UnconfinedDispatcher();

    private UnconfinedDispatcher() {
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        // dispatch is accepted only when the context holds a YieldContext. Setting its flag tells
        // yield that the dispatcher was unconfined. Any other caller gets an
        // UnsupportedOperationException.
        YieldContext yieldContext = context.get(YieldContext.Key);
        if (yieldContext != null) {
            yieldContext.dispatcherWasUnconfined = true;
            return;
        }
        throw new UnsupportedOperationException("Dispatchers.Unconfined.dispatch function can only be used by the yield function. If you wrap Unconfined dispatcher in your code, make sure you properly delegate isDispatchNeeded and dispatch calls.");
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return false;
    }

    @Override
    public String toString() {
        return "Dispatchers.Unconfined";
    }
}
