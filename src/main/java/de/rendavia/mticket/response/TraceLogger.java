/*
 * Writes trace lines for okhttp task queues to the TaskRunner logger at FINE level and formats
 * nanosecond durations; log only forwards to logMessage.
 */
package de.rendavia.mticket.response;

import okhttp3.internal.concurrent.TaskRunner;
import java.util.Arrays;
import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;
import okhttp3.internal.concurrent.TaskQueue;

public final class TraceLogger {
    public static final void log(@NotNull Task2 task, @NotNull TaskQueue queue, @NotNull String message) {
        TraceLogger.logMessage(task, queue, message);
    }

    // Rounds nanoseconds to s, ms or µs and pads the result to six characters
    public static final String formatDuration(long duration) {
        // Negatives round away from zero by subtracting half a unit, positives by adding it,
        // switching units at 999.5 µs and 999.5 ms. For example, 1,500,000 ns gives
        // (1500000+500000)/1000000 = 2 ms, -1,500 ns gives -2 µs, and 999,500 ns already rounds to
        // 1 ms.
        String value = duration <= -999500000L
                ? (duration - 500000000L) / 1000000000L + " s "
                : (duration <= -999500L
                ? (duration - 500000L) / 1000000L + " ms"
                : (duration <= 0L
                ? (duration - 500L) / 1000L + " µs"
                : (duration < 999500L
                ? (duration + 500L) / 1000L + " µs"
                : (duration < 999500000L
                ? (duration + 500000L) / 1000000L + " ms"
                : (duration + 500000000L) / 1000000000L + " s "))));
        // %6s left-pads but never truncates, so "2 ms" gains two leading spaces while longer
        // values stay longer.
        String formatted = String.format("%6s", Arrays.copyOf(new Object[]{value}, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(format, *args)");
        return formatted;
    }

    private static final void logMessage(Task2 task, TaskQueue queue, String message) {
        Logger logger = TaskRunner.Companion.getLogger();
        String queueName = queue.getName$okhttp();
        // Line format: queue name, the message left-justified in 22 columns, a colon, then the
        // task name.
        logger.fine(queueName + " " + String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)) + ": " + task.getName());
    }
}
