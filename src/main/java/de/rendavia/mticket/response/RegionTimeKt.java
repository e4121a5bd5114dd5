/*
 * Converts between java.util.Calendar and RegionTime, whose millisecond value is the local
 * wall-clock time counted as if it were UTC, and reads the day, hour and minute from a Calendar.
 */
package de.rendavia.mticket.response;

import com.vallato.routesearch.search.RegionTime;

import java.util.Calendar;
import java.util.TimeZone;

public final class RegionTimeKt {
    private static final int calendarDayOfWeek(Calendar calendar) {
        // Calendar numbers Sunday as 1, so subtracting one gives 0 for Sunday through 6 for
        // Saturday.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private static final int calendarHourOfDay(Calendar calendar) {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    private static final int calendarMinuteOfHour(Calendar calendar) {
        return calendar.get(Calendar.MINUTE);
    }

    private static final RegionTime calendarToRegionTime(Calendar calendar) {
        long timeInMillis = calendar.getTimeInMillis();
        // Adds the calendar zone's offset at that instant, daylight saving included; for example,
        // 12:00 UTC in a zone at plus two hours becomes a RegionTime value of 14:00.
        return new RegionTime(timeInMillis + calendar.getTimeZone().getOffset(timeInMillis));
    }

    public static final int getDayOfWeek(Calendar calendar) {
        return calendarDayOfWeek(calendar);
    }

    public static final int getHourOfDay(Calendar calendar) {
        return calendarHourOfDay(calendar);
    }

    public static final int getMinuteOfHour(Calendar calendar) {
        return calendarMinuteOfHour(calendar);
    }

    private static final Calendar regionTimeToCalendar(RegionTime regionTime) {
        // Always uses the device's default zone, whatever zone the value was made in, so a round
        // trip through a calendar in another zone shifts the time.
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // Subtracts the default zone's offset to get back the instant; a value of 14:00 in a zone
        // at plus two hours gives 12:00 UTC.
        calendar.setTimeInMillis(regionTime.getTimeInMillis() - calendar.getTimeZone().getOffset(regionTime.getTimeInMillis()));
        Intrinsics.checkExpressionValueIsNotNull(calendar, "getInstance(TimeZone.get\u2026one.getOffset(it) }\n    }");
        return calendar;
    }

    public static final Calendar toCalendar(RegionTime regionTime) {
        return regionTimeToCalendar(regionTime);
    }

    public static final RegionTime toRegionTime(Calendar calendar) {
        return calendarToRegionTime(calendar);
    }
}
