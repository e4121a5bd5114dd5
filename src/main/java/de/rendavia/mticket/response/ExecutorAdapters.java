package de.rendavia.mticket.response;

import java.util.concurrent.Executor;

public final class ExecutorAdapters {
    /**
     * An ExecutorDispatcher yields its own executor. Any other dispatcher, including null, is
     * wrapped in a new DispatcherExecutor.
     */
    public static final Executor asExecutor(Dispatcher dispatcher) {
        ExecutorDispatcher executorDispatcher = null;
        if (dispatcher instanceof ExecutorDispatcher) {
            executorDispatcher = (ExecutorDispatcher) dispatcher;
        }
        return executorDispatcher == null ? new DispatcherExecutor(dispatcher) : executorDispatcher.getExecutor();
    }
}
