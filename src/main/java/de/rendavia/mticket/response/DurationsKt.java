/*
 * Converts days to milliseconds through TimeUnit; for example, 2 gives 172800000, and on overflow
 * the result saturates at Long.MAX_VALUE.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.TimeUnit;

public final class DurationsKt {

    public static final long daysToMillis(long j) {
        return convertDaysToMillis(j);
    }

    private static long convertDaysToMillis(long durationNumber) {
        return TimeUnit.DAYS.toMillis(durationNumber);
    }
}
