package de.rendavia.mticket.response;

import androidx.annotation.Nullable;

/**
 * {@link Runnable} that reports any exception thrown by {@link #execute()}
 * to an optional {@link TaskScope}.
 */
public abstract class TaskRunnable implements Runnable {
    @Nullable
    private final TaskScope<?> completionSource;

    /**
     * With no scope, exceptions thrown by execute are caught and dropped.
     */
    TaskRunnable() {
        completionSource = null;
    }

    /**
     * Create a TaskRunnable that will report any exception to the specified
     * {@link TaskScope}.
     *
     * @param completionSource The {@link TaskScope} to report exceptions against,
     *                         or <code>null</code> if no {@link TaskScope} is
     *                         available.
     */
    public TaskRunnable(@Nullable TaskScope<?> completionSource) {
        this.completionSource = completionSource;
    }

    /**
     * Supplies the work performed when this runnable is run.
     */
    protected abstract void execute();

    /**
     * Reports an exception to the {@link TaskScope}, if there is one.
     *
     * @param exception The exception to report.
     */
    public final void reportError(Exception exception) {
        // Does nothing when no scope was given.
        TaskScope<?> completionSource = this.completionSource;
        if (completionSource != null)
            completionSource.trySetException(exception);
    }

    @Nullable
    final TaskScope<?> getCompletionSource() {
        return completionSource;
    }

    @Override
    public final void run() {
        // Only Exception is caught, so Errors propagate out of run. Subclasses supply execute
        // because run is final.
        try {
            execute();
        } catch (Exception exception) {
            reportError(exception);
        }
    }
}
