/*
 * Completion handler that resumes a waiting cancellable continuation with the finished job's
 * outcome. A job ending in ExceptionResult resumes it with a failure carrying that exception; any
 * other final state resumes it with the unboxed value.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

final class ResumeOnCompletion<T> extends JobCompletionNode {
    private final CancellableContinuation<T> continuation;

    public ResumeOnCompletion(CancellableContinuation<? super T> continuation) {
        this.continuation = (CancellableContinuation<T>) continuation;
    }

    @Override
    public void onCancellation(Throwable cause) {
        Object state = this.getJob().getState();
        // With debug assertions on, finding the job still incomplete raises AssertionError, so
        // this handler must only run after the job has completed.
        if (DebugFlags.assertionsEnabled() && !!(state instanceof IncompleteState)) {
            throw new AssertionError();
        } else {
            if (state instanceof ExceptionResult) {
                Continuation target = this.continuation;
                Throwable exception = ((ExceptionResult)state).exception;
                Result2.Companion companion = Result2.Companion;
                target.resumeWith(Result2.box(ResultFailure.failure(exception)));
            } else {
                Continuation target = this.continuation;
                Object value = JobStates.unboxState(state);
                Result2.Companion companion = Result2.Companion;
                target.resumeWith(Result2.box(value));
            }

        }
    }

    @Override
    public Object invoke(Object cause) {
        this.onCancellation((Throwable)cause);
        return Unit.INSTANCE;
    }
}
