package de.rendavia.mticket.response;

import java.util.concurrent.TimeUnit;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.connection.RealConnectionPool;

public final class TimeoutConfig {
    private final RealConnectionPool config;

    public TimeoutConfig(RealConnectionPool delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.config = delegate;
    }

    public final RealConnectionPool getConfig() {
        return this.config;
    }

    /**
     * The task runner is always TaskRunner.INSTANCE; only the timeout value, duration and unit are
     * chosen by the caller.
     */
    public TimeoutConfig(int timeoutValue, long timeoutDuration, TimeUnit timeUnit) {
        this(new RealConnectionPool(TaskRunner.INSTANCE, timeoutValue, timeoutDuration, timeUnit));
        // This null check runs only after the delegate is built, so a null timeUnit has already
        // been passed to RealConnectionPool.
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
    }

    public TimeoutConfig() {
        // Defaults are a timeout value of 5 and a duration of 5 minutes.
        this(5, 5L, TimeUnit.MINUTES);
    }
}
