package de.rendavia.mticket.response;

import com.vallato.core.util.RoundingDirection;

public final class TimeConverter {
    public static final TimeConverter instance = new TimeConverter();

    private TimeConverter() {}

    public static int toHours(int $this$hours) {
        // Integer division truncates toward zero: 7199 seconds gives 1 hour.
        return $this$hours / 3600;
    }

    /**
     * Default-argument helper: bit 2 in the mask means no rounding was passed, so ROUND is used.
     */
    public static int toMinutes$default(TimeConverter instance, int seconds, RoundingDirection roundType, int mask, Object handler) {
        if ((mask & 2) != 0) {
            roundType = RoundingDirection.ROUND;
        }

        return instance.toMinutes(seconds, roundType);
    }

    public static int toMinutes(int seconds) {
        return toMinutes(seconds, RoundingDirection.ROUND);
    }

    public static int toMinutes(int $this$minutes, RoundingDirection roundType) {
        Intrinsics.checkNotNullParameter(roundType, "roundType");
        int minutes;
        switch (roundType) {
            case FLOOR:
                minutes = $this$minutes / 60;
                break;
            case ROUND:
                // Example for 90 seconds: FLOOR gives 1, ROUND gives (90+30)/60 = 2, CEIL gives
                // (90+59)/60 = 2.
                minutes = ($this$minutes + 30) / 60;
                break;
            case CEIL:
                minutes = ($this$minutes + 59) / 60;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        return minutes;
    }
}
