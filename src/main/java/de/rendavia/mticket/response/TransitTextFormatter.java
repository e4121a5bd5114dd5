/*
 * Turns transit departure times into display strings and semi-bold, resized spans, and sets the
 * padding of the view that shows them. formatDeparture chooses one of four TimeFormat kinds from
 * the minutes left and styles its text through highlightSpan. formatIntervalText describes a
 * frequency-based run relative to now and a look-ahead window. applyDepartureLayout passes the
 * TimeFormat values to use24HourClock, whose switch is keyed by the WhenMappings ordinal table,
 * and uses the results to pick one of two padding sizes.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.core.content.res.ResourcesCompat;

import com.vallato.core.model.ExactDeparture;
import com.vallato.core.model.IntervalDeparture;
import com.vallato.core.model.Locale;
import com.vallato.core.model.TransitTimeKt;
import com.vallato.core.util.RoundingDirection;
import com.vallato.pt.R;
import com.vallato.pt.publictransport.TimeFormat;

import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransitTextFormatter {

    /**
     * TimeUnit.toDays truncates toward zero, so any span under 24 hours, negative ones included,
     * gives HourMin. For example, 23 h 59 min yields 0 days and HourMin, while 25 h yields 1 day
     * and DayHourMin.
     */
    private static final com.vallato.core.util.TimeFormat selectTimeFormat(long durationMillis) {
        return TimeUnit.MILLISECONDS.toDays(durationMillis) == 0 ? com.vallato.core.util.TimeFormat.HourMin : com.vallato.core.util.TimeFormat.DayHourMin;
    }

    /**
     * Returns null when neither case applies. endTime lies windowMinutes after nowMillis; for
     * example, now 10:00 with a 60-minute window gives 11:00.
     */
    public static final String formatIntervalText(IntervalDeparture intervalDeparture, Context context, long nowMillis, Locale locale, long windowMinutes) {
        Intrinsics.checkNotNullParameter(intervalDeparture, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(locale, "locale");
        long endTime = nowMillis + TimeUnit.MINUTES.toMillis(windowMinutes);
        String text = null;
        // A run that has not started yet is shown by its start time. Days are included only when
        // that start is a day or more away.
        if (TransitTimeKt.getFromTimeMillis(intervalDeparture) > nowMillis) {
            text = context.getString(R.string.FREQUENCY_TIMES_FROM_PLACEHOLDER, new Object[]{DateFormatter.format(context, TransitTimeKt.getFromTimeMillis(intervalDeparture), locale, selectTimeFormat(TransitTimeKt.getFromTimeMillis(intervalDeparture) - nowMillis))});
        } else if (TransitTimeKt.getToTimeMillis(intervalDeparture) < endTime) {
            text = context.getString(R.string.FREQUENCY_TIMES_UNTIL_PLACEHOLDER, new Object[]{DateFormatter.format(context, TransitTimeKt.getToTimeMillis(intervalDeparture), locale, selectTimeFormat(endTime - TransitTimeKt.getToTimeMillis(intervalDeparture)))});
        }
        return text;
    }

    /**
     * Maps the ordinal through WhenMappings. Minutes gives false, and Hours follows the device's
     * 24-hour setting. Text, DaysWithHours, a null format or an unmapped constant all give true.
     */
    public static final boolean use24HourClock(TimeFormat departureFormat, Context context) {
        boolean result;
        Intrinsics.checkNotNullParameter(context, "context");
        if (departureFormat != null) {
            int i = WhenMappings.$EnumSwitchMapping$0[departureFormat.ordinal()];
            if (i == 2) {
                result = false;
            } else if (i != 3) {
                result = true;
            } else {
                result = DateFormat.is24HourFormat(context);
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Returns the chosen TimeFormat, the styled text and a plain string. The case depends first on
     * the minutes left and then on whether the departure is today.
     */
    public static final DepartureLabel<TimeFormat, SpannableString, String> formatDeparture(ExactDeparture exactDeparture, Context context, Locale locale, long nowMillis) {
        Intrinsics.checkNotNullParameter(exactDeparture, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(locale, "locale");
        // Converted with RoundingDirection.ROUND. Any result below 1 selects the due text, and
        // that includes negative results for departures already past.
        int minutesLeft = MinuteConverter.INSTANCE.convert(TransitTimeKt.getTimeMillis(exactDeparture) - nowMillis, RoundingDirection.ROUND);
        if (minutesLeft < 1) {
            return new DepartureLabel<>(TimeFormat.Text, SpannableTextFactory.absoluteSizeWithDefaults(highlightSpanWithDefault$default(context.getString(R.string.DEPARTURE_TIME_DUE), context, null, 2, null), null, DimensionUtils.pixelSize(context, 4), 1, null), context.getString(R.string.DEPARTURE_TIME_DUE));
        }
        if (1 <= minutesLeft && minutesLeft < 60) {
            // Spaces become line breaks, and only the minute number is highlighted and resized.
            // For example, a formatted 5 min becomes 5 over min, with 5 emphasized, while the
            // third element keeps the unsplit string.
            String string = context.getString(R.string.MINUTES_FORMAT_API, new Object[]{String.valueOf(minutesLeft)});
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…, minutesLeft.toString())");
            return new DepartureLabel<>(TimeFormat.Minutes, SpannableTextFactory.absoluteSize(highlightSpan(CollectionUtils.joinToString$default(kotlin.text.StringsKt.split(string, new String[]{" "}, false, 0), "\n", null, null, 0, null, null, 62, null), context, String.valueOf(minutesLeft)), String.valueOf(minutesLeft), DimensionUtils.pixelSize(context, 4)), context.getString(R.string.MINUTES_FORMAT_API, new Object[]{String.valueOf(minutesLeft)}));
        } else if (TransitTimeKt.isToday(exactDeparture, nowMillis)) {
            // head is the part before the first space, or the whole string when there is none, and
            // it alone is highlighted. For example, 10:45 PM becomes 10:45 over PM.
            String format = DateFormatter.format(context, TransitTimeKt.getTimeMillis(exactDeparture), locale, com.vallato.core.util.TimeFormat.HourMin);
            String head = kotlin.text.StringsKt.substringBefore(format, " ", format);
            return new DepartureLabel<>(TimeFormat.Hours, SpannableTextFactory.absoluteSize(highlightSpan(CollectionUtils.joinToString$default(kotlin.text.StringsKt.split(format, new String[]{" "}, false, 0), "\n", null, null, 0, null, null, 62, null), context, head), head, DimensionUtils.pixelSize(context, 4)), format);
        } else {
            // Later days keep one line with the whole text highlighted. The plain string uses the
            // separate accessibility format.
            String format2 = DateFormatter.format(context, TransitTimeKt.getTimeMillis(exactDeparture), locale, com.vallato.core.util.TimeFormat.DayHourMin);
            String head2 = kotlin.text.StringsKt.substringBefore(format2, " ", format2);
            String tail = kotlin.text.StringsKt.substringAfter(format2, " ", format2);
            return new DepartureLabel<>(TimeFormat.DaysWithHours, SpannableTextFactory.absoluteSizeWithDefaults(highlightSpanWithDefault$default(head2 + " " + tail, context, null, 2, null), null, DimensionUtils.pixelSize(context, 4), 1, null), DateFormatter.format(context, TransitTimeKt.getTimeMillis(exactDeparture), locale, com.vallato.core.util.TimeFormat.DayHourMinForAccessibility));
        }
    }

    @CheckResult
    public static final Disposable applyDepartureLayout(final ViewGroup viewGroup, final TextView textView, String label, TimeFormat... departures) {
        boolean compact;
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(textView, "body");
        Intrinsics.checkNotNullParameter(departures, "departures");
        int pixelSize = DimensionUtils.pixelSize(viewGroup, 3);
        final int pixelSize2 = DimensionUtils.pixelSize(viewGroup, 2);
        if (label != null) {
            compact = true;
        } else {
            int length = departures.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    compact = false;
                    break;
                }
                Context context = viewGroup.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                if (!use24HourClock(departures[i], context)) {
                    compact = true;
                    break;
                }
                i++;
            }
        }
        if (compact) {
            pixelSize = pixelSize2;
        }
        ViewExtensionsKt.setPaddingTopBottom$default(viewGroup, 0, pixelSize, 0, pixelSize, 5, null);
        // Shrinks the padding once the body wraps onto more than one line
        final class AfterLayoutAction extends Lambda implements Function1 {
            public final void onAfterLayout(TextView laidOutView) {
                Intrinsics.checkNotNullParameter(laidOutView, "$this$afterLayout");
                // Checked only once, before drawing, when the line count is known. A single-line
                // body keeps the padding set above.
                if (textView.getLineCount() > 1) {
                    ViewExtensionsKt.setPaddingTopBottom$default(viewGroup, 0, pixelSize2, 0, pixelSize2, 5, null);
                }
            }

            @Override
            public Object invoke(Object o) {
                onAfterLayout((TextView) o);
                return Unit.INSTANCE;
            }

            AfterLayoutAction() {
                super(1);
            }
        }
        return ViewExtensionsKt.doOnPreDraw$default(textView, false, new AfterLayoutAction(), 1, null);
    }

    /**
     * Applies a semi-bold span from the first case-sensitive match of highlight to the end of that
     * match, or over the whole text when highlight is null. highlight is expected to occur in
     * text. For example, text 10:45\nPM with highlight 10:45 spans 0 to 5.
     */
    public static final SpannableString highlightSpan(CharSequence text, Context context, String highlight) {
        int i;
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        SpannableString spannableString = new SpannableString(text);
        Typeface font = ResourcesCompat.getFont(context, R.font.semi_bold);
        CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan(font);
        if (highlight == null) {
            i = 0;
        } else {
            i = kotlin.text.StringsKt.indexOf(spannableString, highlight, 0, false);
        }
        Integer num = null;
        if (highlight != null) {
            num = Integer.valueOf(highlight.length() + i);
        }
        spannableString.setSpan(customTypefaceSpan, i, num == null ? spannableString.length() : num.intValue(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Default-argument bridge: bit 2 of mask forces highlight to null, so the whole text is
     * styled. Callers in formatDeparture pass mask 2.
     */
    public static SpannableString highlightSpanWithDefault$default(CharSequence text, Context context, String highlight, int mask, Object marker) {
        if ((mask & 2) != 0) {
            highlight = null;
        }
        return highlightSpan(text, context, highlight);
    }

    /** highlightSpanWithDefault$default under the name most callers use. */
    public static SpannableString highlightSpanWithDefault(CharSequence text, Context context, String highlight, int mask, Object marker) {
        return highlightSpanWithDefault$default(text, context, highlight, mask, marker);
    }

    /**
     * Assigns 1 through 4 to the listed TimeFormat ordinals for use24HourClock's switch. Unlisted
     * constants stay 0 and take its default branch.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[TimeFormat.values().length];
            mapping[TimeFormat.Text.ordinal()] = 1;
            mapping[TimeFormat.Minutes.ordinal()] = 2;
            mapping[TimeFormat.Hours.ordinal()] = 3;
            mapping[TimeFormat.DaysWithHours.ordinal()] = 4;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
