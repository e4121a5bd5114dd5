package de.rendavia.mticket.response;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A future holding a computation that is being asynchronously performed.  Use it
 * to schedule a {@link Runnable} on a specific {@link java.util.concurrent.Executor}.
 */
public interface ListenableFuture<V> extends Future<V> {

    /**
     * Used to schedule a {@code Runnable} that will be executed on the specified
     * {@code Executor} once the computation is done.
     *
     * @param runnable the {@link Runnable} to be executed
     *
     * @param executor the executor on which to execute the {@code Runnable}.
     */
    void addListener(Runnable runnable, Executor executor);

}
