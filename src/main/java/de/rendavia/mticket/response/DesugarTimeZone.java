package de.rendavia.mticket.response;

import java.util.TimeZone;

/**
 * The desugaring library's name for the time zone lookup; hands on to java.util.TimeZone.
 */
public final class DesugarTimeZone {
    private DesugarTimeZone() {
    }

    public static TimeZone getTimeZone(String id) {
        return TimeZone.getTimeZone(id);
    }
}
