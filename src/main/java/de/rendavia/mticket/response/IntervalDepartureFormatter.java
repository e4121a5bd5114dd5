package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.model.IntervalDeparture;
import com.vallato.core.model.IntervalTime;
import com.vallato.core.util.RoundingDirection;
import com.vallato.pt.R;

/**
 * The text of a line that runs at a frequency rather than at set times: how often it runs, such
 * as "every 10 min", in whole minutes.
 */
public final class IntervalDepartureFormatter {
    private IntervalDepartureFormatter() {
    }

    public static final String format(IntervalDeparture intervalDeparture, Context context) {
        Intrinsics.checkNotNullParameter(intervalDeparture, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        return formatFrequency(context, intervalDeparture.getFrequencySeconds());
    }

    public static final String format(IntervalTime intervalTime, Context context) {
        Intrinsics.checkNotNullParameter(intervalTime, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        return formatFrequency(context, intervalTime.getFrequencySeconds());
    }

    private static String formatFrequency(Context context, int frequencySeconds) {
        int minutes = MinuteConverter.INSTANCE.toMinutes(frequencySeconds * 1000L, RoundingDirection.ROUND);
        return context.getString(R.string.INTERVAL_DEPARTURE_FREQUENCY, TimeFormatUtil.formatMinutes(context, minutes));
    }
}
