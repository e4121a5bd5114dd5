/*
 * Formats values for display: a minute count through a string resource, and epoch milliseconds as
 * a short time of day.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.R;


import java.text.DateFormat;
import java.util.Date;

public final class TimeFormatUtil {
    public static final String formatMinutes(Context context, int minutes) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The minutes are passed as text, so the resource placeholder receives a string, not a
        // number.
        String string = context.getString(R.string.MINUTES_FORMAT, String.valueOf(minutes));
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.MINUT\u2026RMAT, minutes.toString())");
        return string;
    }

    public static final String formatTime(long millis) {
        // The short style, in the default locale.
        DateFormat timeInstance = DateFormat.getTimeInstance(DateFormat.SHORT);
        // The time zone is fixed to UTC, so the UTC clock time is shown rather than local time.
        // For example, 3,600,000 ms shows as 1:00 AM in a US English locale.
        timeInstance.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
        String time = timeInstance.format(new Date(millis));
        Intrinsics.checkNotNullExpressionValue(time, "getTimeInstance(DateForm\u2026   format(Date(millis))\n}");
        return time;
    }
}
