package de.rendavia.mticket.response;

import java.util.concurrent.TimeUnit;

public final class TimeoutConfig {
    private final ConnectionConfig config;

    public TimeoutConfig(ConnectionConfig delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.config = delegate;
    }

    public final ConnectionConfig getConfig() {
        return this.config;
    }

    /**
     * maxRequests always comes from TimeoutDefaults; only the timeout value, duration and unit are
     * chosen by the caller.
     */
    public TimeoutConfig(int timeoutValue, long timeoutDuration, TimeUnit timeUnit) {
        this(new ConnectionConfig(TimeoutDefaults.maxRequests, timeoutValue, timeoutDuration, timeUnit));
        // This null check runs only after the delegate is built, so a null timeUnit has already
        // been passed to ConnectionConfig.
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
    }

    public TimeoutConfig() {
        // Defaults are a timeout value of 5 and a duration of 5 minutes.
        this(5, 5L, TimeUnit.MINUTES);
    }
}
