/*
 * Contract for running a unit of work on a worker thread and returning its result.
 */
package de.rendavia.mticket.response;

import androidx.annotation.WorkerThread;

@WorkerThread
public interface WorkerThreadRunner {
    interface Work<T> {
        T call();
    }

    <T> T run(Work<T> work);
}
