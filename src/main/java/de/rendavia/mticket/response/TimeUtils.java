/*
 * Current time in whole Unix seconds. Integer division truncates, so 1999 ms gives 1.
 */
package de.rendavia.mticket.response;

public final class TimeUtils {

    public static final long currentEpochSeconds() {
        return TimeUtils.nowEpochSeconds();
    }

    private static final long nowEpochSeconds() {
        return System.currentTimeMillis() / 1000;
    }
}
