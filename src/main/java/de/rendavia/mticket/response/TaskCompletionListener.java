/*
 * Forwards a completed Task by posting a CallbackRunnable on the given executor, unless no
 * listener was supplied.
 */
package de.rendavia.mticket.response;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

final class TaskCompletionListener<ResultT> implements OnTaskCompleteListener<ResultT> {
    final Object lock = new Object();
    private final Executor executor;

    @Nullable
    final ResultCallback5<ResultT> listener;

    public TaskCompletionListener(Executor executor, ResultCallback5<ResultT> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<ResultT> task) {
        // The null check happens under the lock, but the executor is called outside it, so the
        // callback runs later on the executor's thread.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new CallbackRunnable(this, task));
    }
}
