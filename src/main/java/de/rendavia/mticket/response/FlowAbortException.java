package de.rendavia.mticket.response;

import java.util.concurrent.CancellationException;

/**
 * Exception used to abort intermediate operators
 * when their downstream is happy with the incoming elements stream (e.g. `take(1)`).
 * After the downstream stops consuming values, the upstream can be successfully cancelled.
 */
public final class FlowAbortException extends CancellationException {
    private final Emitter<?> collector;

    public FlowAbortException(Emitter<?> collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    public final Emitter<?> getCollector() {
        return this.collector;
    }

    /**
     * Captures a real stack trace only when StackTraceRecovery is enabled. Otherwise each abort
     * skips the cost of filling one in.
     */
    @Override
    public Throwable fillInStackTrace() {
        if (kotlinx.coroutines.DebugKt.getDEBUG()) {
            return super.fillInStackTrace();
        }
        // Leaves an empty trace and returns this.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
