/*
 * Turns a departure timestamp into display text relative to now. It converts the gap to whole
 * minutes and picks one of three strings. formatDepartureTime makes the choice.
 * formatDepartureTime$default supplies a minute formatter from a string resource when the caller's
 * mask marks it as omitted, then delegates.
 */
package de.rendavia.mticket.response;

import android.content.Context;

import com.vallato.core.util.RoundingDirection;
import com.vallato.pt.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DepartureTimeFormatKt {
    public static final String formatDepartureTime(Context $this$formatDepartureTime, long timeMillis, long nowMillis, Function1<? super Integer, String> customMinuteFormat) {
        Intrinsics.checkNotNullParameter($this$formatDepartureTime, "<this>");
        Intrinsics.checkNotNullParameter(customMinuteFormat, "customMinuteFormat");
        // The converter rounds the gap to minutes. A departure in the past gives a negative gap.
        int minutes = MinuteConverter.INSTANCE.toMinutes(timeMillis - nowMillis, RoundingDirection.ROUND);
        String text;
        // Below one minute, including any negative result, the departure is shown as due.
        if (minutes < 1) {
            text = $this$formatDepartureTime.getString(R.string.DEPARTURE_TIME_DUE);
            Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.DEPARTURE_TIME_DUE)");
            return text;
        } else if (minutes < 60) {
            text = customMinuteFormat.invoke(minutes);
            return text;
        } else {
            // At 60 minutes or more, the absolute departure time is put into the resource string
            // instead of a minute count.
            text = $this$formatDepartureTime.getString(R.string.ROUTE_STEP_WAIT_PUBLIC_TRANSPORT_FUTURE_ESTIMATE, TimeFormatUtil.formatTime(timeMillis));
            Intrinsics.checkNotNullExpressionValue(text, "getString(\n            R\u2026ime(timeMillis)\n        )");
            return text;
        }
    }

    public static String formatDepartureTime$default(Context context, long timeMillis, long nowMillis, Function1 customMinuteFormat, int mask, Object marker) {
        // used when no minute format is passed (bit 2 of the mask)
        final class DefaultMinuteFormat extends Lambda implements Function1 {
            /**
             * Inserts the minute count as text into the estimate string, using the context
             * captured from the enclosing method.
             */
            public final String format(int minutes) {
                String text = context.getString(R.string.ROUTE_STEP_WAIT_PUBLIC_TRANSPORT_ESTIMATE, String.valueOf(minutes));
                Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.ROUTE\u2026_ESTIMATE, it.toString())");
                return text;
            }

            @Override
            public Object invoke(Object minutes) {
                return format(((Number) minutes).intValue());
            }

            DefaultMinuteFormat() {
                super(1);
            }
        }

        // A mask of 4 replaces whatever formatter was passed with the default one; a mask of 0
        // keeps the caller's formatter. The marker argument is never read.
        if ((mask & 4) != 0) {
            customMinuteFormat = new DefaultMinuteFormat();
        }

        return formatDepartureTime(context, timeMillis, nowMillis, customMinuteFormat);
    }
}
