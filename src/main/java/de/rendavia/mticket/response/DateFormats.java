package de.rendavia.mticket.response;

import java.text.DateFormat;
import java.util.Date;

/**
 * The server's ISO 8601 date format (the pattern of {@link DateFormatter}), one instance per
 * thread because a DateFormat is not thread-safe.
 */
public final class DateFormats {

    public static final ThreadLocal<DateFormat> ISO_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return DateFormatter.dateTimeFormat();
        }
    };

    private DateFormats() {
    }

    public static String formatDate(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        return ISO_FORMAT.get().format(date);
    }

    /** Bit 1 of mask leaves the date to the current time. */
    public static String formatDateDefault(Date date, int mask, Object marker) {
        if ((mask & 1) != 0) {
            date = new Date();
        }
        return formatDate(date);
    }
}
