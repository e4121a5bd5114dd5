/*
 * A single shared instance, reachable only through INSTANCE because the constructor is private,
 * fills the Logger3 role where no output is wanted.
 */
package de.rendavia.mticket.response;

/**
 * Logger that drops every message; each method only checks its arguments through Intrinsics.g and writes
 * nothing.
 */
public final class NoopLogger implements Logger3 {
    public static final NoopLogger INSTANCE = new NoopLogger();

    private NoopLogger() {
    }

    /**
     * Every level, plain or with a cause, ends after its argument checks, so no level can be
     * enabled on this logger.
     */
    @Override
    public void logTrace(String msg) {
        Intrinsics.g(msg, "msg");
    }

    @Override
    public void logWarnWithCause(String msg, Throwable throwable) {
        Intrinsics.g(msg, "msg");
        Intrinsics.g(throwable, "throwable");
    }

    @Override
    public void logDebugWithCause(String msg, Throwable throwable) {
        Intrinsics.g(msg, "msg");
        Intrinsics.g(throwable, "throwable");
    }

    @Override
    public void logDebug(String msg) {
        Intrinsics.g(msg, "msg");
    }

    @Override
    public void logInfo(String msg) {
        Intrinsics.g(msg, "msg");
    }

    @Override
    public void logErrorWithCause(String msg, Throwable throwable) {
        Intrinsics.g(msg, "msg");
        Intrinsics.g(throwable, "throwable");
    }

    @Override
    public void logWarn(String msg) {
        Intrinsics.g(msg, "msg");
    }
}
