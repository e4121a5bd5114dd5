/*
 * Abstraction for creating thread pools: one method builds scheduled executors and the other
 * builds plain executors, each from a supplied ThreadFactory.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ThreadPoolFactory {
    ScheduledExecutorService newScheduledExecutor(int i, ThreadFactory threadFactory, int i2);

    ExecutorService newExecutor(ThreadFactory threadFactory, int i);
}
