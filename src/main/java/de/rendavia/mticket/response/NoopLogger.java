package de.rendavia.mticket.response;

/**
 * Logger that drops every message; each method only checks its arguments through bj1.g and writes
 * nothing.
 */
public final class NoopLogger implements Logger3 {
    public static final NoopLogger INSTANCE = new NoopLogger();

    private NoopLogger() {
    }

    @Override
    public void logTrace(String msg) {
        bj1.g(msg, "msg");
    }

    @Override
    public void logWarnWithCause(String msg, Throwable throwable) {
        bj1.g(msg, "msg");
        bj1.g(throwable, "throwable");
    }

    @Override
    public void logDebugWithCause(String msg, Throwable throwable) {
        bj1.g(msg, "msg");
        bj1.g(throwable, "throwable");
    }

    @Override
    public void logDebug(String msg) {
        bj1.g(msg, "msg");
    }

    @Override
    public void logInfo(String msg) {
        bj1.g(msg, "msg");
    }

    @Override
    public void logErrorWithCause(String msg, Throwable throwable) {
        bj1.g(msg, "msg");
        bj1.g(throwable, "throwable");
    }

    @Override
    public void logWarn(String msg) {
        bj1.g(msg, "msg");
    }
}
