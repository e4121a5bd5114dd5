/*
 * Hands out two shared BracketedText marker instances through getters and converts milliseconds to
 * nanoseconds, saturating instead of overflowing.
 */
package de.rendavia.mticket.response;

public final class DispatcherUtils {
    private static final BracketedText closedEmptyState = new BracketedText("CLOSED_EMPTY");
    private static final BracketedText removedTaskState = new BracketedText("REMOVED_TASK");


    public static final BracketedText getClosedEmpty() {
        return closedEmptyState;
    }

    public static final BracketedText getRemovedTask() {
        return removedTaskState;
    }

    public static final long millisToNanos(long j) {
        // Zero and negative durations both map to 0, so callers never get a negative nanosecond
        // count.
        if (j <= 0) {
            return 0L;
        }
        // From this bound up the result is clamped to Long.MAX_VALUE, because multiplying by one
        // million here would exceed the long range; for example, 9223372036855 ms would need
        // 9223372036855000000 ns.
        if (j >= 9223372036854L) {
            return Long.MAX_VALUE;
        }
        return j * 1000000;
    }
}
