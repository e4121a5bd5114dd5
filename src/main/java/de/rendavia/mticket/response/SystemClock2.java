/*
 * TimestampSource singleton whose timestamp is System.currentTimeMillis, the wall-clock time in
 * milliseconds since the epoch. The private constructor makes getInstance the only way to get it.
 */
package de.rendavia.mticket.response;

import androidx.annotation.RecentlyNonNull;

public class SystemClock2 implements TimestampSource {

    private static final SystemClock2 INSTANCE = new SystemClock2();

    private SystemClock2() {
    }

    @Override // de.rendavia.mticket.response.TimestampSource
    public final long getTimestamp() {
        return System.currentTimeMillis();
    }

    @RecentlyNonNull
    public static TimestampSource getInstance() {
        return INSTANCE;
    }
}
