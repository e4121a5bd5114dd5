/*
 * Adapts a coroutine dispatcher to the plain Executor interface, so code that takes an Executor
 * runs its tasks wherever the dispatcher sends them.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.Executor;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.EmptyCoroutineContext;

final class DispatcherExecutor implements Executor {
    public final CoroutineDispatcher dispatcher;

    public DispatcherExecutor(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void execute(Runnable runnable) {
        // No coroutine context is at hand here, so the empty one is passed with the runnable.
        this.dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, runnable);
    }

    @Override
    public String toString() {
        return this.dispatcher.toString();
    }
}
