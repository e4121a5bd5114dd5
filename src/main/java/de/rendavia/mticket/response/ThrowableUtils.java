/*
 * Lets a FlowAbortException pass silently only when its collector is the very emitter instance
 * given; the exception is rethrown for any other collector.
 */
package de.rendavia.mticket.response;

public final class ThrowableUtils {
    public static final void rethrowUnlessMatches(FlowAbortException $this$rethrowUnlessMatches, Emitter<?> emitter) {
        if ($this$rethrowUnlessMatches.getCollector() != emitter) {
            throw $this$rethrowUnlessMatches;
        }
    }
}
