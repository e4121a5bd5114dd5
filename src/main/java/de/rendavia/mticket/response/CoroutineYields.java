/*
 * Lets the running coroutine give way. It returns either Unit, meaning carry on now, or the
 * suspended marker, meaning the continuation has been queued to resume later. The outcome depends
 * on the intercepted continuation and its dispatcher.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.DispatchedContinuation;

public final class CoroutineYields {
    public static final Object yieldNow(Continuation<? super Unit> frame) {
        Object result;
        CoroutineContext context = frame.getContext();
        ScopeUtilsKt.cancelChildren(context);
        Continuation c = CoroutineUtilsKt.intercepted(frame);
        DispatchedContinuation dispatched;
        if (c instanceof DispatchedContinuation) {
            dispatched = (DispatchedContinuation) c;
        } else {
            dispatched = null;
        }
        // Without a DispatchedContinuation there is nothing to queue on, so the call returns Unit
        // at once.
        if (dispatched == null) {
            result = Unit.INSTANCE;
        } else if (dispatched.dispatcher.isDispatchNeeded(context)) {
            dispatched.dispatchResume(context, Unit.INSTANCE);
            result = CoroutineUtilsKt.getSuspended();
        } else {
            // When the dispatcher reports that no dispatch is needed, a SubscriptionState is added
            // to the context. If dispatchResume leaves its expanded flag false, the call counts as
            // suspended; otherwise tryResumeUnconfined decides.
            SubscriptionState symbol = new SubscriptionState();
            dispatched.dispatchResume(context.plus(symbol), Unit.INSTANCE);
            if (!symbol.expanded) {
                result = CoroutineUtilsKt.getSuspended();
            } else if (ContinuationDispatch.tryResumeUnconfined(dispatched)) {
                result = CoroutineUtilsKt.getSuspended();
            } else {
                result = Unit.INSTANCE;
            }
        }
        // The debug probe is told only about the suspended outcome; every other path ends in Unit.
        if (result == CoroutineUtilsKt.getSuspended()) {
            DebugProbes.probeSuspended(frame);
        }
        if (result == CoroutineUtilsKt.getSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
