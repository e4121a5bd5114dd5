/*
 * Reorders a date string from year-month-day to day-month-year through one shared instance.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.GregorianCalendar;

@StabilityInferred(parameters = 0)
public final class DateFormatter2 {
    public static final DateFormatter2 INSTANCE = new DateFormatter2();

    private DateFormatter2() {
    }

    public final String formatDate(String date) {
        GregorianCalendar parsedDate;
        // Null input, or text that parseDate rejects, yields null instead of throwing.
        if (date != null && (parsedDate = CalendarPickerKt.parseDate(date, "yyyy-MM-dd")) != null) {
            return CalendarPickerKt.format(parsedDate, "dd-MM-yyyy");
        }
        return null;
    }
}
