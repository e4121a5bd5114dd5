/*
 * Holds coroutine helpers: a dispatcher choice fixed once at class load from the
 * kotlinx.coroutines.scheduler setting, debug naming of coroutines, building a context that gets
 * the default dispatcher unless it already has an interceptor, and finding an undispatched caller
 * frame to save state into. With DebugSettings off, no ids are attached and no names are produced.
 */
package de.rendavia.mticket.response;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public final class CoroutineContexts {
    private static final boolean useScheduler;

    static {
        // No value keeps the scheduler on. A non-null value is matched by hash code and then
        // confirmed with equals: "on" and the empty value turn it on, "off" turns it off, and
        // anything else throws, which in a static block surfaces as ExceptionInInitializerError.
        String strNormalizeString = ValueParsers.normalizeString("kotlinx.coroutines.scheduler");
        boolean z = true;
        if (strNormalizeString != null) {
            int iHashCode = strNormalizeString.hashCode();
            if (iHashCode != 0) {
                if (iHashCode != 3551) {
                    if (iHashCode == 109935 && strNormalizeString.equals("off")) {
                        z = false;
                    } else {
                        throw new IllegalStateException(("System property 'kotlinx.coroutines.scheduler' has unrecognized value '" + strNormalizeString + '\'').toString());
                    }
                } else if (strNormalizeString.equals("on")) {
                    z = true;
                } else {
                    throw new IllegalStateException(("System property 'kotlinx.coroutines.scheduler' has unrecognized value '" + strNormalizeString + '\'').toString());
                }
            } else if (strNormalizeString.equals("")) {
                z = true;
            } else {
                throw new IllegalStateException(("System property 'kotlinx.coroutines.scheduler' has unrecognized value '" + strNormalizeString + '\'').toString());
            }
        }
        useScheduler = z;
    }

    public static final BaseDispatcher getDispatcher() {
        return useScheduler ? SchedulerDispatcher.INSTANCE : IoScheduler.INSTANCE;
    }

    /**
     * Returns null unless debug mode is on and the context carries a DebugCoroutineId; otherwise
     * joins the CoroutineLabel name, or "coroutine" when absent, with the id, so name "load" and
     * id 7 give "load#7".
     */
    public static final String getCoroutineName(CoroutineContext coroutineContext) {
        String str;
        if (!DebugSettings.isEnabled()) {
            return null;
        }
        DebugCoroutineId coroutineId = (DebugCoroutineId) coroutineContext.get(DebugCoroutineId.Key);
        if (coroutineId == null) {
            return null;
        }
        CoroutineLabel coroutineName = (CoroutineLabel) coroutineContext.get(CoroutineLabel.Key);
        if (coroutineName == null || (str = coroutineName.getName()) == null) {
            str = "coroutine";
        }
        return str + '#' + coroutineId.getId();
    }

    public static final CoroutineContext newCoroutineContext(CoroutineContextOwner coroutineContextOwner, CoroutineContext coroutineContext) {
        CoroutineContext coroutineContextPlus = coroutineContextOwner.getCoroutineContext().plus(coroutineContext);
        // the debug id is added to the result only; the checks below use the plain combined context
        CoroutineContext debugContext = coroutineContextPlus;
        if (DebugSettings.isEnabled()) {
            // Each call with debug on takes the next counter value, so every new context gets a
            // distinct id.
            debugContext = coroutineContextPlus.plus(new DebugCoroutineId(DebugSettings.getCounter().incrementAndGet()));
        }
        // Reference comparison: only the default dispatcher instance itself, or a context that
        // already has an interceptor, is returned without the default dispatcher appended.
        return (coroutineContextPlus == DispatcherProvider.getDefault() || coroutineContextPlus.get(InterceptorElement.Key) != null) ? debugContext : debugContext.plus(DispatcherProvider.getDefault());
    }

    /**
     * Returns the first UndispatchedContinuation above the starting frame; the start itself is
     * never returned because the loop steps before testing, while an EventLoopMarker at any frame,
     * including the start, or the end of the chain gives null.
     */
    public static final UndispatchedContinuation<?> findUndispatchedCaller(CallerFrame callerFrame) {
        do {
            if (callerFrame instanceof EventLoopMarker) {
                return null;
            }
            callerFrame = callerFrame.getCallerFrame();
            if (callerFrame == null) {
                return null;
            }
        } while (!(callerFrame instanceof UndispatchedContinuation));
        return (UndispatchedContinuation) callerFrame;
    }

    /**
     * Saves the context and value into the nearest undispatched caller only when the continuation
     * is a CallerFrame and the context carries UndispatchedFlag; returns that caller or null.
     */
    public static final UndispatchedContinuation<?> updateUndispatchedCompletion(Continuation<?> continuation, CoroutineContext coroutineContext, Object obj) {
        if (!(continuation instanceof CallerFrame)) {
            return null;
        }
        if (coroutineContext.get(UndispatchedFlag.INSTANCE) == null) {
            return null;
        }
        UndispatchedContinuation<?> undispatchedCallerFindUndispatchedCaller = findUndispatchedCaller((CallerFrame) continuation);
        if (undispatchedCallerFindUndispatchedCaller != null) {
            undispatchedCallerFindUndispatchedCaller.saveState(coroutineContext, obj);
        }
        return undispatchedCallerFindUndispatchedCaller;
    }
}
