/*
 * Pairs each time-format constant with two date-format pattern strings, one with HH hours and one
 * with h hours, read back through the two getters; neither pattern is applied here.
 */
package com.vallato.core.util;

public enum TimeFormat {
    Hour("HH", "h"),
    HourMin("HH:mm", "h:mm"),
    HourMinSec("HH:mm:ss", "h:mm:ss"),
    /**
     * The quoted space is a literal separator between the day name and the time, and EEEE differs
     * from EEE only in asking for the full day name.
     */
    DayHourMin("EEE' 'HH:mm", "EEE' 'h:mm"),
    DayHourMinForAccessibility("EEEE' 'HH:mm", "EEEE' 'h:mm");

    private final String pattern;
    private final String twelveHourPattern;

    TimeFormat(String str, String str2) {
        this.pattern = str;
        this.twelveHourPattern = str2;
    }

    public final String getTwelveHourPattern() {
        return this.twelveHourPattern;
    }

    public final String getPattern() {
        return this.pattern;
    }
}
