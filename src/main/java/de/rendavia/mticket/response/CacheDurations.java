/*
 * Exposes one constant: the length of a week in milliseconds.
 */
package de.rendavia.mticket.response;

import java.util.concurrent.TimeUnit;

public final class CacheDurations {
    /**
     * TimeUnit gives 7 × 86,400,000 = 604,800,000 ms, computed once when the class initialises.
     */
    private static final long WEEK_MILLIS = TimeUnit.DAYS.toMillis(7);

    public static final long getWeekMillis() {
        return WEEK_MILLIS;
    }
}
