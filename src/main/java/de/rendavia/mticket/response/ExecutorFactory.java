package de.rendavia.mticket.response;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

abstract class ExecutorFactory {

    /**
     * Creates an executor that delegates to a new single-thread executor.
     */
    static Executor createExecutor() {
        // One worker thread, so submitted tasks run one at a time in submission order. Each call
        // creates a new executor and thread.
        return new DelegatingExecutor(Executors.newSingleThreadExecutor());
    }
}
