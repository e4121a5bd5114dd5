package de.rendavia.mticket.response;

/**
 * The wall clock that the session counting reads: times are epoch milliseconds.
 */
public final class SessionClock {

    private SessionClock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /** Milliseconds passed since the given time; negative when that time lies in the future. */
    public static long elapsedSince(long timeMillis) {
        return now() - timeMillis;
    }
}
