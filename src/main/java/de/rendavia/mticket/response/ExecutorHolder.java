/*
 * Holds a single process-wide ExecutorSupplier, created as a DefaultExecutorSupplier on the first
 * request and returned on every later call.
 */
package de.rendavia.mticket.response;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.ScheduledExecutorService;

@Deprecated
public class ExecutorHolder {
    private static ExecutorSupplier supplier;

    public interface ExecutorSupplier {
        @Deprecated
        @RecentlyNonNull
        ScheduledExecutorService getExecutor();
    }

    @Deprecated
    @RecentlyNonNull
    public static synchronized ExecutorSupplier getSupplier() {
        ExecutorSupplier executorSupplier;
        // Locking on the class covers both the null check and the assignment, so concurrent first
        // calls create only one supplier.
        synchronized (ExecutorHolder.class) {
            if (supplier == null) {
                supplier = new DefaultExecutorSupplier();
            }
            executorSupplier = supplier;
        }
        return executorSupplier;
    }
}
