/*
 * Settable task that holds either a result or an exception and delivers it to listeners queued in
 * a TaskListenerQueue. A task completes only once: setResult and setException fail if it is
 * already done, while trySetResult and trySetException return false instead. All state reads and
 * writes go through the lock, but listeners are notified only after the lock is released.
 * Listeners added after completion are delivered at once through notifyIfCompleted, and those
 * registered without an explicit executor run on Executors2.MAIN_EXECUTOR.
 */
package de.rendavia.mticket.response;

import androidx.annotation.Nullable;

import java.util.concurrent.Executor;

final class CompletableTask<ResultT> extends Task<ResultT> {
    private ResultT result;

    /**
     * Guarded by lock; once true, nothing in this class sets it back to false.
     */
    private boolean completed = false;
    private final Object lock = new Object();
    private final TaskListenerQueue<ResultT> listeners = new TaskListenerQueue<>();

    /**
     * Null on success, so a task completed through setException(null) counts as successful and
     * yields a null result.
     */
    private Exception exception = null;

    private final void ensureCompleted() {
        Validator.checkState(this.completed, "Task is not yet complete");
    }

    private final void ensureNotCompleted() {
        Validator.checkState(!this.completed, "Task is already complete");
    }

    // Delivers queued listeners right away when the task has already finished
    private final void notifyIfCompleted() {
        // Only the check is locked; notification runs outside the lock so listener code never runs
        // while it is held.
        synchronized (this.lock) {
            if (!this.completed) {
                return;
            }
        }
        this.listeners.notifyListeners(this);
    }

    @Override
    public final Task<ResultT> a(ResultCallback5<ResultT> resultCallback5) {
        Executor executor = Executors2.MAIN_EXECUTOR;
        this.listeners.add(new TaskCompletionListener<>(executor, resultCallback5));
        notifyIfCompleted();
        return this;
    }

    @Override
    public final Task<ResultT> b(TaskFailureListener failureListener) {
        return c(Executors2.MAIN_EXECUTOR, failureListener);
    }

    @Override
    public final Task<ResultT> c(Executor executor, TaskFailureListener failureListener) {
        this.listeners.add(new TaskFailureCallback<>(executor, failureListener));
        notifyIfCompleted();
        return this;
    }

    @Override
    public final Task<ResultT> d(TaskSuccessListener<? super ResultT> successListener) {
        return e(Executors2.MAIN_EXECUTOR, successListener);
    }

    @Override
    public final Task<ResultT> e(Executor executor, TaskSuccessListener<? super ResultT> successListener) {
        this.listeners.add(new TaskSuccessCallback<>(executor, successListener));
        notifyIfCompleted();
        return this;
    }

    @Override
    @Nullable
    public final Exception f() {
        Exception exc;
        synchronized (this.lock) {
            exc = this.exception;
        }
        return exc;
    }

    @Override
    public final ResultT g() {
        ResultT result;
        synchronized (this.lock) {
            ensureCompleted();
            Exception exc = this.exception;
            if (exc != null) {
                // Reading the result of a failed task rethrows its exception wrapped in
                // TaskExecutionException, and calling this before completion fails in
                // ensureCompleted.
                throw new TaskExecutionException(exc);
            }
            result = this.result;
        }
        return result;
    }

    @Override
    public final boolean h() {
        boolean isComplete;
        synchronized (this.lock) {
            isComplete = this.completed;
        }
        return isComplete;
    }

    @Override
    public final boolean i() {
        boolean isSuccessful;
        synchronized (this.lock) {
            // Success means finished with no stored exception, so a pending task reports false
            // here and null from f.
            isSuccessful = this.completed && this.exception == null;
        }
        return isSuccessful;
    }

    public final void setResult(ResultT resultt) {
        synchronized (this.lock) {
            ensureNotCompleted();
            this.completed = true;
            this.result = resultt;
        }
        // Listeners queued before completion are notified here, after the lock is released.
        this.listeners.notifyListeners(this);
    }

    public final boolean trySetResult(ResultT resultt) {
        synchronized (this.lock) {
            if (this.completed) {
                // A second completion attempt leaves the first outcome in place.
                return false;
            }
            this.completed = true;
            this.result = resultt;
        }
        this.listeners.notifyListeners(this);
        return true;
    }

    public final void setException(Exception exc) {
        synchronized (this.lock) {
            ensureNotCompleted();
            this.completed = true;
            this.exception = exc;
        }
        this.listeners.notifyListeners(this);
    }

    public final boolean trySetException(Exception exc) {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.exception = exc;
        }
        this.listeners.notifyListeners(this);
        return true;
    }
}
