/*
 * Single shared Logger3. Each of its seven methods passes its arguments to Intrinsics.g and then
 * hands the call, with this sink as receiver, to the matching Logger3.DefaultImpls method, so the
 * actual output behaviour comes from those defaults.
 */
package de.rendavia.mticket.response;

public final class LogSink implements Logger3 {
    public static final LogSink INSTANCE = new LogSink();

    /**
     * Private, so INSTANCE is the only instance created in code.
     */
    private LogSink() {

    }

    @Override
    public void debug(String msg) {
        Intrinsics.g(msg, "msg");
        Logger3.DefaultImpls.debug(this, msg);
    }

    @Override
    public void warning(String msg, Throwable throwable) {
        Intrinsics.g(msg, "msg");
        Intrinsics.g(throwable, "throwable");
        Logger3.DefaultImpls.warning(this, msg, throwable);
    }

    @Override
    public void error(String msg, Throwable throwable) {
        Intrinsics.g(msg, "msg");
        Intrinsics.g(throwable, "throwable");
        Logger3.DefaultImpls.error(this, msg, throwable);
    }

    @Override
    public void info(String msg) {
        Intrinsics.g(msg, "msg");
        Logger3.DefaultImpls.info(this, msg);
    }

    @Override
    public void verbose(String msg) {
        Intrinsics.g(msg, "msg");
        Logger3.DefaultImpls.verbose(this, msg);
    }

    @Override
    public void fatal(String msg, Throwable throwable) {
        Intrinsics.g(msg, "msg");
        Intrinsics.g(throwable, "throwable");
        Logger3.DefaultImpls.fatal(this, msg, throwable);
    }

    @Override
    public void wtf(String msg) {
        Intrinsics.g(msg, "msg");
        Logger3.DefaultImpls.wtf(this, msg);
    }
}
