package de.rendavia.mticket.response;

import java.util.concurrent.TimeUnit;

/**
 * Use {@link System#nanoTime()} to provide a clock source.
 */
public final class NanoClock extends DurationSource {
    public static final NanoClock INSTANCE = new NanoClock();

    private NanoClock() {
    }

    @Override
    public long getDurationMillis() {
        return TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
    }
}
