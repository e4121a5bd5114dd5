/*
 * Supplies single-threaded executors for the ThreadPoolFactory contract, each wrapped so callers
 * can submit work but cannot cast back to reconfigure the pool.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class ExecutorServiceFactory implements ThreadPoolFactory {
    @Override
    public final ScheduledExecutorService newScheduledExecutor(int coresCount, ThreadFactory defaultFactory, int processorsCount) {
        // The pool has exactly one thread whatever counts are passed, so scheduled tasks never run
        // concurrently.
        ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1, defaultFactory);
        return Executors.unconfigurableScheduledExecutorService(scheduledExecutorService);
    }

    @Override
    public final ExecutorService newExecutor(ThreadFactory defaultFactory, int coresCount) {
        // One worker and an unbounded queue give strict submission order; with core timeout
        // allowed, the idle thread exits after 60 seconds and is recreated on demand.
        ExecutorService executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), defaultFactory);
        ((ThreadPoolExecutor) executor).allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(executor);
    }
}
