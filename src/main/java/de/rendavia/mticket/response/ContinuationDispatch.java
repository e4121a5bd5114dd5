/*
 * Resumes coroutines, either through their dispatcher or inline on the current thread's event
 * loop, and keeps nested unconfined resumes from running inside one another. A resume that needs
 * dispatch stores its state on the DispatchedContinuation and hands it to the dispatcher.
 * Otherwise the thread-local loop either queues the resume, when a loop is already running, or
 * marks itself in use, runs the resume, drains its queue and releases itself. Every exit path from
 * the inline branch lowers the loop's use count again.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.Job;

public final class ContinuationDispatch {

    /**
     * This is a shared marker object. Code compares it by identity, so its text label only aids
     * debugging.
     */
    private static final BracketedText UNDEFINED = new BracketedText("UNDEFINED");
    public static final BracketedText REUSABLE_CLAIMED = new BracketedText("REUSABLE_CLAIMED");

    public static final BracketedText getUndefined() {
        return UNDEFINED;
    }

    // Dispatches the continuation when its dispatcher requires it, otherwise resumes it on the thread's unconfined event loop
    public static final <T> void resumeWithDispatch(Continuation<? super T> continuation, Object value, Function1<? super Throwable, Unit> onCancellation) {
        if (continuation instanceof DispatchedContinuation) {
            DispatchedContinuation dispatchedCont = (DispatchedContinuation) continuation;
            // The value and the optional cancellation handler are combined into one state object,
            // which is stored when the resume is deferred.
            Object state = CompletionStateKt.toState(value, onCancellation);
            boolean dispatchNeeded = dispatchedCont.dispatcher.isDispatchNeeded(dispatchedCont.getContext());
            if (dispatchNeeded) {
                dispatchedCont._state = state;
                dispatchedCont.resumeMode = 1;
                dispatchedCont.dispatcher.dispatch(dispatchedCont.getContext(), dispatchedCont);
                return;
            }
            ThreadChecks.verify();
            boolean failed = false;
            EventLoop threadLocalEventLoop = ThreadContextHolder.INSTANCE.getOrCreate();
            boolean isUnconfinedLoopActive = threadLocalEventLoop.isUnconfinedLoopActive();
            // When a loop already runs higher on this stack, the continuation is queued rather
            // than run nested, and that loop picks it up after its current event.
            if (isUnconfinedLoopActive) {
                dispatchedCont._state = state;
                dispatchedCont.resumeMode = 1;
                threadLocalEventLoop.dispatchUnconfined(dispatchedCont);
                return;
            }
            // Raising the use count marks the unconfined loop active, so resumes reached from
            // inside this one are queued by the branch above.
            threadLocalEventLoop.incrementUseCount(true);
            try {

                Job job = dispatchedCont.getContext().get(Job.Key);
                if (job != null) {
                    failed = !job.isActive();
                }
                // A cancelled Job wins over the value: the stored state is cancelled and the
                // continuation resumes with the Job's CancellationException. job is non-null here,
                // because failed is only set when a Job exists.
                if (failed) {
                    CancellationException cause = job.getCancellationException();
                    dispatchedCont.cancelCompletedResult(state, cause);
                    Result2.Companion companion = Result2.Companion;
                    Object failure = ResultFailure.failure(cause);
                    dispatchedCont.resumeWith(Result2.box(failure));
                }

                if (!failed) {
                    Continuation<Object> delegate = dispatchedCont.continuation;
                    Object countOrElement = dispatchedCont.countOrElement;

                    CoroutineContext context = delegate.getContext();
                    // Thread-local context elements are switched in for the resume and restored in
                    // the finally block, unless an undispatched completion reports that it still
                    // owns them.
                    Object oldValue = ThreadContextUtils.updateThreadContext(context, countOrElement);
                    UndispatchedCoroutine undispatchedCompletion = null;
                    if (oldValue != ThreadContextUtils.NO_THREAD_ELEMENTS) {
                        undispatchedCompletion = CoroutineContextKt.updateUndispatchedCompletion(delegate, context, oldValue);
                    }
                    try {
                        delegate.resumeWith(value);

                        Unit unitValue = Unit.INSTANCE;
                    } finally {
                        if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                            ThreadContextUtils.restoreThreadContext(context, oldValue);
                        }
                    }
                }
                // The queued unconfined events are drained before the use count drops, so nothing
                // stays queued on a loop that has gone idle.
                while (threadLocalEventLoop.processUnconfinedEvent()) {
                }
            } catch (Throwable e) {
                try {
                    dispatchedCont.handleFatalException(e, null);
                } catch (Throwable e2) {
                    threadLocalEventLoop.decrementUseCount(true);
                    throw e2;
                }
            }
            threadLocalEventLoop.decrementUseCount(true);
        } else {
            // Plain continuations are resumed directly, and the cancellation handler is not used
            // on this path.
            continuation.resumeWith(value);
        }
    }

    /**
     * Mask bit 2 drops the cancellation handler.
     */
    public static void resumeWithDispatch$default(Continuation continuation, Object value, Function1 function1, int i, Object obj) {
        if ((i & 2) != 0) {
            function1 = null;
        }
        resumeWithDispatch(continuation, value, function1);
    }

    // Returns true when the continuation was queued on an already running unconfined loop
    public static final boolean tryResumeUnconfined(DispatchedContinuation<? super Unit> dispatchedContinuation) {
        Unit state = Unit.INSTANCE;
        ThreadChecks.verify();
        EventLoop threadLocalEventLoop = ThreadContextHolder.INSTANCE.getOrCreate();
        boolean rescheduled = false;
        // With an empty queue no unconfined loop holds pending work, so the method does nothing
        // and the caller handles the resume.
        boolean isUnconfinedQueueEmpty = threadLocalEventLoop.isUnconfinedQueueEmpty();
        if (isUnconfinedQueueEmpty) {
            return rescheduled;
        }
        boolean isUnconfinedLoopActive = threadLocalEventLoop.isUnconfinedLoopActive();
        if (isUnconfinedLoopActive) {
            dispatchedContinuation._state = state;
            dispatchedContinuation.resumeMode = 1;
            threadLocalEventLoop.dispatchUnconfined(dispatchedContinuation);
            return true;
        }
        threadLocalEventLoop.incrementUseCount(true);
        try {
            // No loop is running, so the continuation runs right here and the queue it fills is
            // drained before the method returns false.
            dispatchedContinuation.run();
            while (threadLocalEventLoop.processUnconfinedEvent()) {
            }
        } catch (Throwable e) {
            try {
                dispatchedContinuation.handleFatalException(e, null);
            } catch (Throwable th) {
                threadLocalEventLoop.decrementUseCount(true);
                throw th;
            }
        }
        threadLocalEventLoop.decrementUseCount(true);
        return rescheduled;
    }
}
