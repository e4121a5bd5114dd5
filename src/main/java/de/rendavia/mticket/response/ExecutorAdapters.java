/*
 * Adapts a coroutine dispatcher to a plain java.util.concurrent.Executor for code that takes
 * executors.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

public final class ExecutorAdapters {
    public static final Executor asExecutor(CoroutineDispatcher dispatcher) {
        ExecutorCoroutineDispatcher executorDispatcher = null;
        if (dispatcher instanceof ExecutorCoroutineDispatcher) {
            executorDispatcher = (ExecutorCoroutineDispatcher) dispatcher;
        }
        // Executor-backed dispatchers yield their own executor; others get a new
        // DispatcherExecutor wrapper on each call.
        return executorDispatcher == null ? new DispatcherExecutor(dispatcher) : executorDispatcher.getExecutor();
    }
}
