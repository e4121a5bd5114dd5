package de.rendavia.mticket.response;

import com.vallato.core.util.RoundingDirection;

/**
 * Turns a span of milliseconds, such as the time left until a departure, into whole minutes,
 * rounded as asked. TimeConverter does the same for seconds.
 */
public final class MinuteConverter {
    public static final MinuteConverter INSTANCE = new MinuteConverter();

    private static final long MINUTE_MILLIS = 60000L;

    private MinuteConverter() {
    }

    public final int toMinutes(long millis, RoundingDirection roundType) {
        Intrinsics.checkNotNullParameter(roundType, "roundType");
        switch (roundType) {
            case FLOOR:
                return (int) (millis / MINUTE_MILLIS);
            case ROUND:
                return (int) ((millis + MINUTE_MILLIS / 2) / MINUTE_MILLIS);
            case CEIL:
                return (int) ((millis + MINUTE_MILLIS - 1) / MINUTE_MILLIS);
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /** Whole minutes of a span of milliseconds, rounded to the nearest minute. */
    public static int toMinutes(long millis) {
        return INSTANCE.toMinutes(millis, RoundingDirection.ROUND);
    }

    public final int convert(long millis, RoundingDirection roundType) {
        return toMinutes(millis, roundType);
    }

    /**
     * Default-argument helper: bit 2 in the mask means no rounding was passed, so ROUND is used.
     */
    public static int toMinutes(MinuteConverter instance, long millis, RoundingDirection roundType, int mask, Object handler) {
        if ((mask & 2) != 0) {
            roundType = RoundingDirection.ROUND;
        }
        return instance.toMinutes(millis, roundType);
    }
}
