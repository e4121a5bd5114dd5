/*
 * Coroutine scope that resumes its caller's continuation inside the caller's thread context, first
 * restoring any thread context state saved through saveState. afterResume clears that saved state,
 * switches the thread context for the continuation and resumes it, then restores the previous
 * thread context in a finally block.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class UndispatchedCoroutine<T> extends ScopeCoroutine<T> {
    private Object savedValue;
    private CoroutineContext savedContext;

    public UndispatchedCoroutine(CoroutineContext context, Continuation<? super T> continuation) {
        // EmptyContext.INSTANCE is added to the context only when it is absent, so an existing
        // element is kept.
        super(context.get(EmptyContext.INSTANCE) == null ? context.plus(EmptyContext.INSTANCE) : context, continuation);
    }

    @Override
    protected void afterResume(Object result) {
        CoroutineContext heldContext = this.savedContext;
        UndispatchedCoroutine undispatched = null;
        // State saved via saveState is restored and cleared before resuming, so it is applied at
        // most once.
        if (heldContext != null) {
            ThreadContextKt.restoreThreadContext(heldContext, this.savedValue);
            this.savedContext = null;
            this.savedValue = null;
        }
        // recoverResult turns the raw completion state into the result passed to resumeWith.
        Object state = CompletionStateKt.recoverResult(result, super.continuation);
        Continuation<T> continuation = super.continuation;
        CoroutineContext context = continuation.getContext();
        Object oldValue = ThreadContextKt.updateThreadContext(context, null);
        if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
            undispatched = CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue);
        }
        try {
            super.continuation.resumeWith(state);
            Unit unitValue = Unit.INSTANCE;
        } finally {
            // Only restore here if no undispatched completion still holds the saved state.
            if (undispatched == null || undispatched.releaseSavedState()) {
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        }
    }

    /**
     * Returns true only if saved state existed, and clears it; afterResume uses this result to
     * decide whether to restore in its finally block.
     */
    public final boolean releaseSavedState() {
        if (this.savedContext == null) {
            return false;
        }
        this.savedContext = null;
        this.savedValue = null;
        return true;
    }

    public final void saveState(CoroutineContext context, Object value) {
        this.savedContext = context;
        this.savedValue = value;
    }
}
