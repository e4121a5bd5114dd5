package de.rendavia.mticket.response;

import android.util.Log;

import java.util.concurrent.Executor;

/**
 * Hands each task on to another executor; an exception thrown by a task is logged, so it does not
 * end the worker thread.
 */
final class DelegatingExecutor implements Executor {
    private final Executor delegate;

    DelegatingExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        this.delegate.execute(() -> {
            try {
                command.run();
            } catch (Exception e) {
                Log.e("DelegatingExecutor", "Background execution failure.", e);
            }
        });
    }
}
