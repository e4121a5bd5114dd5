/*
 * Formats rental booking times for display. ISO time strings on the booking are parsed into epoch
 * millis, with 0 standing for a missing value, and compared against a current time. The gap is
 * written through localized string resources using at most two units. Date patterns are chosen by
 * whether the locale code equals the default one, and parse failures surface as the original
 * checked exception, rethrown unchecked.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.Locale;
import com.vallato.core.model.RentalBooking;
import com.vallato.ondemand.rental.R;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class RentalTimeFormatter {
    /**
     * Formats the time span from the second to the first given time (zero if negative)
     * as at most two units out of days, hours, minutes and seconds.
     */
    public static final String formatDuration(Context context, long currentTime, long endTime) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The first argument minus the second, clamped so that a first time earlier than the
        // second yields zero, which is shown as seconds.
        final long timeUntilEnd = Math.max(currentTime - endTime, 0);
        // calculate time span
        long duration = timeUntilEnd;
        // Units are taken off largest first, each leaving its remainder: 90,061,000 ms gives 1
        // day, 1 hour, 1 minute and 1 second.
        long days = TimeUnit.MILLISECONDS.toDays(duration);
        duration -= TimeUnit.DAYS.toMillis(days);
        long hours = TimeUnit.MILLISECONDS.toHours(duration);
        duration -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        duration -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);
        // The branches show the largest non-zero unit and, only when the next unit down is
        // non-zero, that one too, dropping all smaller units: 125,000 ms gives minutes and
        // seconds, 3,605,000 ms gives hours only because minutes are zero, and 90,061,000 ms gives
        // days and hours.
        if (days == 0 && hours == 0 && minutes == 0) {
            return formatSeconds(context, seconds);
        } else if (days == 0 && hours == 0 && seconds == 0) {
            return formatMinutes(context, minutes);
        } else if (days == 0 && hours == 0) {
            return formatMinutes(context, minutes) + " " + formatSeconds(context, seconds);
        } else if (days == 0 && minutes == 0) {
            return formatHours(context, hours);
        } else if (days == 0) {
            return formatHours(context, hours) + " " + formatMinutes(context, minutes);
        } else if (hours == 0) {
            return formatDays(context, days);
        }
        return formatDays(context, days) + " " + formatHours(context, hours);
    }

    /**
     * Each unit helper fills the number, as text, into its localized string resource; the null
     * check only guards the platform return value.
     */
    private static final String formatDays(Context context, long value) {
        String string = context.getString(R.string.VEHICLE_RENTAL_TIME_DAYS, String.valueOf(value));
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…E_DAYS, value.toString())");
        return string;
    }

    private static final String formatHours(Context context, long value) {
        String string = context.getString(R.string.VEHICLE_RENTAL_TIME_HOURS, String.valueOf(value));
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…_HOURS, value.toString())");
        return string;
    }

    private static final String formatMinutes(Context context, long value) {
        String string = context.getString(R.string.VEHICLE_RENTAL_TIME_MINUTES, String.valueOf(value));
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…INUTES, value.toString())");
        return string;
    }

    private static final String formatSeconds(Context context, long value) {
        String string = context.getString(R.string.VEHICLE_RENTAL_TIME_SECONDS, String.valueOf(value));
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ECONDS, value.toString())");
        return string;
    }

    /**
     * Three cases: after the end time, the overrun from end to now gets a "+" prefix; after the
     * start time, the time left until the latest lease time; otherwise the time until the end
     * time, or until the start time when there is no end. Example: end at 10:00 and now 10:05
     * gives "+" followed by 5 minutes.
     */
    public static final String formatBookingTime(RentalBooking rentalBooking, Context context, long currentTime) {
        Intrinsics.checkNotNullParameter(rentalBooking, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        boolean isPastEnd = isPastEndTime(rentalBooking, currentTime);
        boolean startedEarly = isPastStartTime(rentalBooking, currentTime);
        long startFrom;
        if (isPastEnd) {
            startFrom = currentTime;
        } else if (startedEarly) {
            startFrom = getLatestLeaseTimeMillis(rentalBooking);
        } else {
            if (RentalBookingUtilsKt.hasEndTime(rentalBooking)) {
                startFrom = getEndTimeMillis(rentalBooking);
            } else {
                startFrom = getStartTimeMillis(rentalBooking);
            }
        }
        long startTo = isPastEnd ? getEndTimeMillis(rentalBooking) : currentTime;
        // prepend "+" in case end time is in the past
        String prefix = isPastEnd ? "+" : null;
        return (prefix != null ? prefix : "") + formatDuration(context, startFrom, startTo);
    }

    /**
     * Uses the booking's own current time, returns null at or before the start, and otherwise
     * formats how long ago the start was.
     */
    public static final String formatTimeUntilStart(RentalBooking rentalBooking, Context context) {
        Intrinsics.checkNotNullParameter(rentalBooking, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        long startTime = getStartTimeMillis(rentalBooking);
        if (rentalBooking.getCurrentTime() <= startTime) {
            return null;
        }
        return formatDuration(context, rentalBooking.getCurrentTime(), startTime);
    }

    /**
     * The default locale code gets a day-first pattern and every other code a month-first one;
     * getShortDatePattern follows the same rule.
     */
    public static final String getFullDatePattern(Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        return Intrinsics.areEqual(locale.getCode(), DateFormatter.getDefaultLocaleCode()) ? "cc, dd. MMM" : "MMM dd EEE";
    }

    /**
     * A null end time gives 0, so callers check hasEndTime before treating the value as a real
     * time, as isPastEndTime does; the start parser follows the same scheme.
     */
    public static final long getEndTimeMillis(RentalBooking rentalBooking) {
        try {
            Intrinsics.checkNotNullParameter(rentalBooking, "<this>");
            String strEndTime = rentalBooking.getEndTime();
            Date date = strEndTime != null ? DateFormats.ISO_FORMAT.get().parse(strEndTime) : null;
            return date == null ? 0L : date.getTime();
        } catch (Throwable throwable) {
            // sneakyThrow always throws itself; the throw keyword only lets the compiler see that
            // this branch ends.
            throw sneakyThrow(throwable);
        }
    }

    public static final String getShortDatePattern(Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        return Intrinsics.areEqual(locale.getCode(), DateFormatter.getDefaultLocaleCode()) ? "dd. MMM" : "MMM d";
    }

    public static final long getStartTimeMillis(RentalBooking rentalBooking) {
        try {
            Intrinsics.checkNotNullParameter(rentalBooking, "<this>");
            String strStartTime = rentalBooking.getStartTime();
            Date date = strStartTime != null ? DateFormats.ISO_FORMAT.get().parse(strStartTime) : null;
            return date == null ? 0L : date.getTime();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final long getLatestLeaseTimeMillis(RentalBooking rentalBooking) {
        try {
            Intrinsics.checkNotNullParameter(rentalBooking, "<this>");
            String strLeaseTime = rentalBooking.getRestrictions().getLatestLeaseTime();
            Date date = strLeaseTime != null ? DateFormats.ISO_FORMAT.get().parse(strLeaseTime) : null;
            return date == null ? 0L : date.getTime();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Strictly after: a current time equal to the end is not past, and a booking without an end
     * time never is.
     */
    public static final boolean isPastEndTime(RentalBooking rentalBooking, long currentTime) {
        Intrinsics.checkNotNullParameter(rentalBooking, "<this>");
        return RentalBookingUtilsKt.hasEndTime(rentalBooking) && currentTime > getEndTimeMillis(rentalBooking);
    }

    /**
     * Likewise false without a start time, which sends formatBookingTime to its before-start
     * branch.
     */
    public static final boolean isPastStartTime(RentalBooking rentalBooking, long currentTime) {
        Intrinsics.checkNotNullParameter(rentalBooking, "<this>");
        return RentalBookingUtilsKt.hasStartTime(rentalBooking) && currentTime > getStartTimeMillis(rentalBooking);
    }

    // rethrows checked exceptions (such as parse errors) without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
