package de.rendavia.mticket.response;

public final class CoroutineYields {
    public static final Object yieldNow(Continuation<? super UnitValue> frame) {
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
        if (dispatched == null) {
            result = UnitValue.INSTANCE;
        } else if (dispatched.dispatcher.isDispatchNeeded(context)) {
            dispatched.dispatchResume(context, UnitValue.INSTANCE);
            result = CoroutineUtilsKt.getSuspended();
        } else {
            SubscriptionState symbol = new SubscriptionState();
            dispatched.dispatchResume(context.plus(symbol), UnitValue.INSTANCE);
            if (!symbol.expanded) {
                result = CoroutineUtilsKt.getSuspended();
            } else if (ContinuationDispatch.tryResumeUnconfined(dispatched)) {
                result = CoroutineUtilsKt.getSuspended();
            } else {
                result = UnitValue.INSTANCE;
            }
        }
        if (result == CoroutineUtilsKt.getSuspended()) {
            DebugProbes.probeSuspended(frame);
        }
        if (result == CoroutineUtilsKt.getSuspended()) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
}
