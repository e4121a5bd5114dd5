/*
 * Turns a Times value into the rows of a departures list. updateTimes shows only the exact times
 * or only the interval times, whichever starts earlier. It prepends one SharedHolder row, falls
 * back to a single empty-state row when nothing is built, and submits the list. Each call reports
 * through onScrollerEnabledChange whether the fast scroller should run, and getSectionTitle feeds
 * that scroller hour labels. Row clicks reach onTimeClicked with the row's trip id.
 */
package com.vallato.pt.times;

import android.content.Context;
import android.text.SpannableString;

import com.vallato.core.model.ExactTime;
import com.vallato.core.model.IntervalTime;
import com.vallato.core.model.Times;
import com.vallato.pt.R;
import com.vallato.ui.component.FastScroller;

import de.rendavia.mticket.response.AccessibilityTagUtils;
import de.rendavia.mticket.response.CollectionUtils;
import de.rendavia.mticket.response.DefaultDelegate;
import de.rendavia.mticket.response.DelegatingAdapter;
import de.rendavia.mticket.response.EmptyStateContent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import de.rendavia.mticket.response.IconTag;
import de.rendavia.mticket.response.IntervalDepartureFormatter;
import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.TimeItemDelegate;
import de.rendavia.mticket.response.LabelDelegate;
import kotlin.jvm.internal.Lambda;
import de.rendavia.mticket.response.SectionHeaderFactory;
import de.rendavia.mticket.response.SharedHolder;
import de.rendavia.mticket.response.SpacerAdapterDelegate;
import de.rendavia.mticket.response.TimeFormatUtil;
import de.rendavia.mticket.response.TitledErrorMessage;
import de.rendavia.mticket.response.TransitTextFormatter;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

final class TimesAdapter extends DelegatingAdapter implements FastScroller.SectionTitleProvider {
    private final Context context;
    /**
     * Receives true after exact rows are built, and false after interval rows or the empty state,
     * so the host can switch the fast scroller.
     */
    private final Function1<Boolean, Unit> onScrollerEnabledChange;
    /**
     * Called with a row's trip id when that row is clicked; rows with a null trip id get no click
     * action.
     */
    private final Function1<String, Unit> onTimeClicked;

    public TimesAdapter(Context context, Function1<? super Boolean, Unit> onScrollerEnabledChange, Function1<? super String, Unit> onTimeClicked) {
        // Java requires the super call first, so the delegates are registered before the parameter
        // null checks run.
        super(new TimeItemDelegate(), new DefaultDelegate(), new LabelDelegate(), new SpacerAdapterDelegate());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onScrollerEnabledChange, "onScrollerEnabledChange");
        Intrinsics.checkNotNullParameter(onTimeClicked, "onTimeClicked");
        this.context = context;
        this.onScrollerEnabledChange = (Function1<Boolean, Unit>) onScrollerEnabledChange;
        this.onTimeClicked = (Function1<String, Unit>) onTimeClicked;
    }

    /**
     * Builds one section header spanning the first to the last exact time, then one row per time
     * in input order. The list must be non-empty because its first and last entries are read;
     * updateTimes only calls it then. Times are seconds after midnight scaled to milliseconds, so
     * 21600 becomes 21,600,000 before formatting.
     */
    private final List<Object> buildExactTimeRows(List<ExactTime> exactTimes) {
        Context context = this.context;
        String string = context.getString(R.string.TIMES_SCREEN_SECTION_HEADER, TimeFormatUtil.formatTime(CollectionUtils.first(exactTimes).getSecondsAfterMidnight() * 1000L), TimeFormatUtil.formatTime(CollectionUtils.last(exactTimes).getSecondsAfterMidnight() * 1000L));
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n     …ht * 1000L)\n            )");
        List headerRows = CollectionUtils.listOf(SectionHeaderFactory.create(context, string));
        Collection collection = new ArrayList(CollectionUtils.collectionSizeOrDefault(exactTimes, 10));
        Iterator it = exactTimes.iterator();
        while (true) {


            if (!it.hasNext()) {
                return CollectionUtils.plus(headerRows, collection);
            }

            ExactTime exactTime = (ExactTime) it.next();
            String timeText = TimeFormatUtil.formatTime(exactTime.getSecondsAfterMidnight() * 1000L);
            String tripId = exactTime.getTripId();
            SpannableString highlightedTime = TransitTextFormatter.highlightSpanWithDefault$default(timeText, this.context, null, 2, null);
            String platformName = exactTime.getPlatformName();
            String destination = exactTime.getDestination();
            Iterable<String> exactTimeTags = exactTime.getTags();
            ArrayList accessibilityTags = new ArrayList();

            for (String item : exactTimeTags) {
                // Tag strings that yield no icon tag are dropped, so unknown tags never reach the
                // row.
                IconTag iconTag = AccessibilityTagUtils.tagFromString(item);
                if (iconTag != null) {
                    accessibilityTags.add(iconTag);
                }
            }
            String tripId1 = exactTime.getTripId();
            // False for a null, empty or whitespace-only trip id.
            boolean hasTripId = !(tripId1 == null || StringsKt.isBlank(tripId1));

            String tripNumber = exactTime.getTripId();
            // The action depends only on the id being non-null, so a blank id still gets a click
            // action while hasTripId stays false.
            ExactTimeClickAction action = tripNumber == null ? null : new ExactTimeClickAction(this, tripNumber);

            // Unlike interval rows, exact rows carry the platform name and the icon tags.
            collection.add(new TimeItemDelegate.TimeItem(highlightedTime, false, false, hasTripId, tripId, destination, accessibilityTags, action, platformName, null, null, 1536, null));
    }
    }

    /**
     * Gives every interval its own section header with that interval's from and to times, directly
     * followed by its row. The pairs are flattened, so two intervals yield header, row, header,
     * row; an empty list yields no rows.
     */
    private final List<Object> buildIntervalTimeRows(List<IntervalTime> intervalTimes) {
        Collection collection = new ArrayList(CollectionUtils.collectionSizeOrDefault(intervalTimes, 10));
        Iterator iterator = intervalTimes.iterator();

        while (true) {


            if (!iterator.hasNext()) {
                return CollectionUtils.flatten(collection);
            }

            IntervalTime intervalTime = (IntervalTime) iterator.next();
            // The row text comes from IntervalDepartureFormatter, so getSectionTitle gives these
            // rows an hour label only when that text contains a colon.
            String timeText = IntervalDepartureFormatter.format(intervalTime, this.context);

            TimeItemDelegate.TimeItem timeItem;
            Context context = this.context;
            int i = R.string.TIMES_SCREEN_SECTION_HEADER;
            Object[] object = new Object[]{TimeFormatUtil.formatTime(intervalTime.getFromSecondsAfterMidnight() * 1000L), TimeFormatUtil.formatTime(intervalTime.getToSecondsAfterMidnight() * 1000L)};
            String string = context.getString(i, object);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n     … 1000L)\n                )");
            Object sectionHeader = SectionHeaderFactory.create(context, string);
            String tripId = intervalTime.getTripId();
            SpannableString highlightedTime = TransitTextFormatter.highlightSpanWithDefault$default(timeText, this.context, null, 2, null);
            String destination = intervalTime.getDestination();
            String tripId1 = intervalTime.getTripId();
            boolean hasTripId = !((tripId1 == null || StringsKt.isBlank(tripId1)) ? true : false);
            String tripNumber = intervalTime.getTripId();

            IntervalTimeClickAction action = tripNumber == null ? null : new IntervalTimeClickAction(this, tripNumber);

            // Interval rows leave the tags and platform empty.
            timeItem = new TimeItemDelegate.TimeItem(highlightedTime, false, false, hasTripId, tripId, destination, null, action, null, null, null, 1600, null);
            collection.add(CollectionUtils.listOfElements(sectionHeader, timeItem));
        }
    }

    /**
     * Returns the hour part of the time row at the given position, or "..." for other rows.
     */
    @Override
    public String getSectionTitle(int position) {
        // Positions index the submitted list, so the leading SharedHolder row, section headers and
        // the empty-state row all get the placeholder.
        Object item = getItems().get(position);
        if (item instanceof TimeItemDelegate.TimeItem) {
            TimeItemDelegate.TimeItem timeItem = (TimeItemDelegate.TimeItem) item;
            if (StringsKt.contains(timeItem.getTime(), ':', false)) {
                // Returns the text before the first colon: "14:05" has its colon at index 2 and
                // yields "14".
                return timeItem.getTime().subSequence(0, StringsKt.indexOf(timeItem.getTime(), ':', 0, false)).toString();
            }
        }

        return "...";
    }

    /**
     * Shows either the exact or the interval times, whichever starts first.
     */
    public final void updateTimes(Times times) {
        Intrinsics.checkNotNullParameter(times, "times");
        List timeRows = new ArrayList();
        List<ExactTime> exactTimes = times.getExactTimes();
        List<IntervalTime> intervalTimes = times.getIntervalTimes();
        Integer exactTimeStart = null;
        // The first entry's start stands for the whole list, so a null start means that list is
        // empty.
        ExactTime nextExact = CollectionUtils.firstOrNull(exactTimes);
        if (nextExact != null) {
            exactTimeStart = nextExact.getSecondsAfterMidnight();
        }
        Integer intervalTimeStart = null;
        IntervalTime nextInterval = CollectionUtils.firstOrNull(intervalTimes);
        if (nextInterval != null) {
            intervalTimeStart = nextInterval.getFromSecondsAfterMidnight();
        }
        // If either list is empty, the other one is shown, with exact times preferred; when both
        // are empty no rows are built.
        if (!((exactTimeStart != null) && (intervalTimeStart  != null))) {
            if (!exactTimes.isEmpty()) {
                timeRows.addAll(buildExactTimeRows(exactTimes));
                this.onScrollerEnabledChange.invoke(Boolean.TRUE);
            } else if (!intervalTimes.isEmpty()) {
                timeRows.addAll(buildIntervalTimeRows(intervalTimes));
                this.onScrollerEnabledChange.invoke(Boolean.FALSE);
            }
        } else {
            // Both lists have entries here, and the earlier start wins. A tie goes to interval
            // times, so exact 28800 against interval 28800 shows the intervals.
            if (exactTimeStart.intValue() < intervalTimeStart.intValue()) {
                timeRows.addAll(buildExactTimeRows(exactTimes));
                this.onScrollerEnabledChange.invoke(Boolean.TRUE);
            } else {
                timeRows.addAll(buildIntervalTimeRows(intervalTimes));
                this.onScrollerEnabledChange.invoke(Boolean.FALSE);
            }
        }

        // This row leads the list whether or not any times were found.
        List headerRows = CollectionUtils.listOf(SharedHolder.INSTANCE);
        if (timeRows.isEmpty()) {
            // Reported again here because neither branch above ran when both lists were empty.
            this.onScrollerEnabledChange.invoke(Boolean.FALSE);
            // The no-upcoming-departures title and its time-range message replace the empty row
            // list.
            timeRows = CollectionUtils.listOf(new EmptyStateContent(new TitledErrorMessage(Integer.valueOf(R.string.TIMES_SCREEN_NO_UPCOMING_DEPARTURES), Integer.valueOf(R.string.TIMES_SCREEN_NO_UPCOMING_DEPARTURES_TIME_RANGE)), true, false, false, false, 28, null));
        }
        // The scroller callback has already fired by this point, before the new rows are
        // submitted.
        this.submitItems(CollectionUtils.plus(headerRows, timeRows));
    }

    /**
     * Passes the trip id of a clicked exact time row to the click listener.
     */
    private static final class ExactTimeClickAction extends Lambda implements Function0 {
        /**
         * Kept so invoke reaches the adapter's onTimeClicked listener for this row.
         */
        private final TimesAdapter adapter;
        private final String tripId;

        ExactTimeClickAction(TimesAdapter adapter, String tripId) {
            super(0);
            this.adapter = adapter;
            this.tripId = tripId;
        }

        @Override
        public Object invoke() {
            adapter.onTimeClicked.invoke(tripId);
            return Unit.INSTANCE;
        }
    }

    /**
     * Passes the trip id of a clicked interval time row to the click listener.
     */
    private static final class IntervalTimeClickAction extends Lambda implements Function0 {
        /**
         * Behaves like ExactTimeClickAction and is created only for interval rows with a non-null
         * trip id.
         */
        private final TimesAdapter adapter;
        private final String tripId;

        IntervalTimeClickAction(TimesAdapter adapter, String tripId) {
            super(0);
            this.adapter = adapter;
            this.tripId = tripId;
        }

        @Override
        public Object invoke() {
            adapter.onTimeClicked.invoke(tripId);
            return Unit.INSTANCE;
        }
    }
}
