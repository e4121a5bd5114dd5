/*
 * Suspends a coroutine for a given time. delay wraps the caller's continuation in a cancellable
 * SuspendCont and asks the context's DelayProvider, or a default one, to resume it later.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DelayKt {
    public static final DelayProvider getContinuationDelay(CoroutineCtx context) {
        DelayProvider element;
        CoroutineCtx.Element element2 = context.get(InterceptorKeys.Key);
        if (element2 instanceof DelayProvider) {
            element = (DelayProvider)element2;
        } else {
            element = null;
        }
        // Falls back to the default provider when the interceptor element is absent or is not a
        // DelayProvider.
        return element != null ? element : DefaultHolder.getDefaultValue();
    }

    public static final Object delay(long timeMillis, Continuation<? super Unit> frame) {
        Object result;
        // Zero or negative delays return Unit at once without suspending.
        if (timeMillis <= 0L) {
            return Unit.INSTANCE;
        } else {
            SuspendCont cont = new SuspendCont(CoroutineUtilsKt.intercepted(frame), 1);
            cont.initCancellability();
            // For Long.MAX_VALUE no resume is scheduled at all.
            if (timeMillis < Long.MAX_VALUE) {
                getContinuationDelay(cont.getContext()).scheduleResume(timeMillis, cont);
            }

            Object outcome = cont.getResult();
            result = CoroutineUtilsKt.getSuspended();
            // The suspended marker is passed back so the caller suspends. Any other result means
            // the continuation already finished, and Unit is returned.
            if (outcome == result) {
                CoroutineDebug.markSuspended(frame);
            }

            return outcome == result ? outcome : Unit.INSTANCE;
        }
    }
}
