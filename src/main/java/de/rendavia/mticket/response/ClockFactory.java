package de.rendavia.mticket.response;

import dagger.internal.Factory;
import java.time.Clock;

/**
 * Factory for the clock that dates and times are read from: the system clock in the default time
 * zone.
 */
public final class ClockFactory implements Factory<Clock> {
    private static final ClockFactory INSTANCE = new ClockFactory();

    @Override
    public Clock get() {
        return provideClock();
    }

    public static ClockFactory create() {
        return INSTANCE;
    }

    public static Clock provideClock() {
        return Clock.systemDefaultZone();
    }
}
