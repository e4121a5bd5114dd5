/*
 * Turns one stop's schedule into the row list this adapter shows. setDepartures filters realtime
 * departures and scheduled entries against the schedule's own "now" with different grace periods.
 * It then picks either the exact branch or the interval branch: buildRealtimeItems rows come
 * first, followed by buildExactItems or buildIntervalItems rows. An empty-state item replaces an
 * empty result, and SharedHolder is put in front before submitItems. Every time row carries a
 * click action that passes its trip id to onTimeClicked. getSectionTitle derives fast-scroller
 * labels from the submitted rows.
 */
package com.vallato.pt.times;

import android.content.Context;
import android.text.SpannableString;

import com.vallato.core.model.ExactDeparture;
import com.vallato.core.model.ExtendedExactDeparture;
import com.vallato.core.model.ExtendedIntervalDeparture;
import com.vallato.core.model.IntervalDeparture;
import com.vallato.core.model.Locale;
import com.vallato.core.model.ScheduleWithStopWithDepartures;
import com.vallato.core.model.TransitTimeKt;
import com.vallato.pt.R;
import com.vallato.pt.publictransport.TimeFormat;
import com.vallato.ui.component.FastScroller;

import kotlin.jvm.functions.Function0;
import de.rendavia.mticket.response.TransitTextFormatter;
import de.rendavia.mticket.response.SpacerAdapterDelegate;
import kotlin.jvm.functions.Function1;
import de.rendavia.mticket.response.SharedHolder;
import de.rendavia.mticket.response.SectionHeaderFactory;
import de.rendavia.mticket.response.IconTag;
import de.rendavia.mticket.response.AccessibilityTagUtils;
import de.rendavia.mticket.response.TimeItemDelegate;
import de.rendavia.mticket.response.LabelDelegate;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import de.rendavia.mticket.response.DefaultDelegate;
import de.rendavia.mticket.response.IntervalDepartureFormatter;
import de.rendavia.mticket.response.CollectionUtilsKt;
import de.rendavia.mticket.response.TimeFormatUtil;
import de.rendavia.mticket.response.DelegateAdapter;
import de.rendavia.mticket.response.EmptyStateContent;
import de.rendavia.mticket.response.ListUtils;
import de.rendavia.mticket.response.TitledErrorMessage;
import de.rendavia.mticket.response.DepartureLabel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * Acts as a DelegateAdapter fed through submitItems with a mixed list of headers, TimeItem rows, a
 * SharedHolder and possibly an EmptyStateContent, and supplies fast-scroller section titles for
 * that list.
 */
final class DepartureAdapter extends DelegateAdapter implements FastScroller.SectionTitleProvider {
    private final Context context;
    private final Locale locale;
    /**
     * Called with the trip id of a tapped row; the local click-action classes reach it through
     * getOnTimeClicked.
     */
    private final Function1<String, Unit> onTimeClicked;

    public DepartureAdapter(Context context, Locale locale, Function1<? super String, Unit> onTimeClicked) {
        // The four delegates are handed to the base adapter up front; the items they render arrive
        // later through submitItems in setDepartures.
        super(new TimeItemDelegate(), new DefaultDelegate(), new LabelDelegate(), new SpacerAdapterDelegate());
        this.context = context;
        this.locale = locale;
        // The cast only narrows the declared parameter type so the field can be invoked with a
        // String, which fits the ? super String bound.
        this.onTimeClicked = (Function1<String, Unit>) onTimeClicked;
    }

    /**
     * Static accessor used by the local click-action classes to reach the callback of the adapter
     * they were created in.
     */
    public static final Function1 getOnTimeClicked(DepartureAdapter adapter) {
        return adapter.onTimeClicked;
    }

    /**
     * Realtime rows are appended before the scheduled ones, so realtime departures always sit at
     * the top; extended entries whose scheduled departure is null add no scheduled row.
     */
    private static final void addExactDepartures(List<Object> items, DepartureAdapter adapter,
            List<ExactDeparture> realtimeDepartures, long nowMillis, List<ExtendedExactDeparture> extendedDepartures) {
        items.addAll(adapter.buildRealtimeItems(realtimeDepartures, nowMillis));
        ArrayList<ExactDeparture> scheduledDepartures = new ArrayList<>();
        for (ExtendedExactDeparture extendedDeparture : extendedDepartures) {
            ExactDeparture scheduledDeparture = extendedDeparture.getScheduledDeparture();
            if (scheduledDeparture != null) {
                scheduledDepartures.add(scheduledDeparture);
            }
        }
        items.addAll(adapter.buildExactItems(scheduledDepartures, nowMillis));
    }

    /**
     * Interval counterpart of addExactDepartures: realtime rows first, then the scheduled
     * intervals, skipping entries without a scheduled departure.
     */
    private static final void addIntervalDepartures(List<Object> items, DepartureAdapter adapter,
            List<ExactDeparture> realtimeDepartures, long nowMillis, List<ExtendedIntervalDeparture> extendedDepartures) {
        items.addAll(adapter.buildRealtimeItems(realtimeDepartures, nowMillis));
        ArrayList<IntervalDeparture> scheduledDepartures = new ArrayList<>();
        for (ExtendedIntervalDeparture extendedDeparture : extendedDepartures) {
            IntervalDeparture scheduledDeparture = extendedDeparture.getScheduledDeparture();
            if (scheduledDeparture != null) {
                scheduledDepartures.add(scheduledDeparture);
            }
        }
        items.addAll(adapter.buildIntervalItems(scheduledDepartures, nowMillis));
    }

    /**
     * Returns nothing for an empty list, so no orphan header appears; otherwise it returns one
     * header followed by one TimeItem per departure, in the order given.
     */
    private final List<Object> buildExactItems(List<ExactDeparture> list, long currentTimeMillis) {
        String formatTime;
        String tripId;
        SpannableString highlightSpanWithDefault;
        String destination;
        ArrayList arrayList;
        IconTag tagFromString;
        String tripId2;
        String tripId3;
        if (list.isEmpty()) {
            return ListUtils.emptyList();
        }
        Context context = this.context;
        // The single header takes its time from the first departure only, so the caller's list
        // order decides what it shows.
        List headerItems = ListUtils.singletonList(SectionHeaderFactory.create(context, context.getString(R.string.TIMES_SCREEN_NOW_SECTION_HEADER, TimeFormatUtil.formatTime(TransitTimeKt.getTimeMillis(ListUtils.first(list))))));
        Collection arrayList2 = new ArrayList(ListUtils.collectionSizeOrDefault(list, 10));
        for (ExactDeparture exactDeparture : list) {
            formatTime = TimeFormatUtil.formatTime(TransitTimeKt.getTimeMillis(exactDeparture));
            tripId = exactDeparture.getTripId();
            highlightSpanWithDefault = TransitTextFormatter.highlightSpanWithDefault(formatTime, this.context, null, 2, null);
            String platformName = exactDeparture.getPlatformName();
            destination = exactDeparture.getDestination();
            Iterable<String> tags = exactDeparture.getTags();
            arrayList = new ArrayList();
            // Tag strings that tagFromString maps to null are dropped, so unknown tags give no
            // icon.
            for (String str : tags) {
                tagFromString = AccessibilityTagUtils.tagFromString(str);
                if (tagFromString != null) {
                    arrayList.add(tagFromString);
                }
            }
            // Marks the row as departed when its time is at or before now; with now 10:00, a 10:00
            // departure counts as departed, and setDepartures lets such entries through for up to
            // five minutes.
            boolean timeMillis = TransitTimeKt.getTimeMillis(exactDeparture) <= currentTimeMillis;
            tripId2 = exactDeparture.getTripId();
            // The XOR with true negates the test, so a row is clickable only when its trip id is
            // non-null and not blank.
            boolean clickable = (tripId2 == null || StringsKt.isBlank(tripId2)) ^ true;
            tripId3 = exactDeparture.getTripId();
            final String clickTripId = tripId3;
            // Captures clickTripId and the enclosing adapter, so each row's action reports its own
            // trip id; invoke returns Unit.INSTANCE as Function0 requires.
            final class ExactTripClickAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    DepartureAdapter.getOnTimeClicked(DepartureAdapter.this).invoke(clickTripId);
                }

                ExactTripClickAction() {
                    super(0);
                }
            }
            // Scheduled exact rows are built with the realtime flag false and the departed flag
            // computed above; the action is null only when the trip id is null, while a blank id
            // still gets an action but is not clickable.
            arrayList2.add(new TimeItemDelegate.TimeItem(highlightSpanWithDefault, false, timeMillis, clickable, tripId, destination, arrayList, clickTripId == null ? null : new ExactTripClickAction(), platformName, null, null, 1536, null));
        }
        return ListUtils.plus(headerItems, arrayList2);
    }

    /**
     * Unlike buildExactItems, each interval gets its own header placed directly before its row; an
     * empty list gives an empty result without an early return.
     */
    private final List<Object> buildIntervalItems(List<IntervalDeparture> list, long currentTimeMillis) {
        String formattedInterval;
        String tripId;
        SpannableString highlightSpanWithDefault;
        String destination;
        ArrayList arrayList;
        IconTag tagFromString;
        boolean departed;
        String tripId2;
        boolean clickable;
        String tripId3;
        Collection arrayList2 = new ArrayList(ListUtils.collectionSizeOrDefault(list, 10));
        for (IntervalDeparture intervalDeparture : list) {
            formattedInterval = IntervalDepartureFormatter.format(intervalDeparture, this.context);
            String string;
            // An interval that has already started gets the "now" header showing its end time, and
            // any other interval gets a header with both bounds. With now 10:05, an interval
            // 10:00–10:20 shows "now" with 10:20, while 10:30–10:45 shows 10:30 and 10:45.
            if (TransitTimeKt.getFromTimeMillis(intervalDeparture) <= currentTimeMillis) {
                string = this.context.getString(R.string.TIMES_SCREEN_NOW_SECTION_HEADER, TimeFormatUtil.formatTime(TransitTimeKt.getToTimeMillis(intervalDeparture)));
            } else {
                string = this.context.getString(R.string.TIMES_SCREEN_SECTION_HEADER, TimeFormatUtil.formatTime(TransitTimeKt.getFromTimeMillis(intervalDeparture)), TimeFormatUtil.formatTime(TransitTimeKt.getToTimeMillis(intervalDeparture)));
            }
            Object header = SectionHeaderFactory.create(this.context, string);
            tripId = intervalDeparture.getTripId();
            highlightSpanWithDefault = TransitTextFormatter.highlightSpanWithDefault(formattedInterval, this.context, null, 2, null);
            destination = intervalDeparture.getDestination();
            Iterable<String> tags = intervalDeparture.getTags();
            arrayList = new ArrayList();
            for (String str : tags) {
                tagFromString = AccessibilityTagUtils.tagFromString(str);
                if (tagFromString != null) {
                    arrayList.add(tagFromString);
                }
            }
            // An interval counts as departed only once its end time is at or before now, not when
            // it starts.
            departed = TransitTimeKt.getToTimeMillis(intervalDeparture) <= currentTimeMillis;
            tripId2 = intervalDeparture.getTripId();
            clickable = (tripId2 == null || StringsKt.isBlank(tripId2)) ^ true;
            tripId3 = intervalDeparture.getTripId();
            final String clickTripId = tripId3;
            final class IntervalTripClickAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    DepartureAdapter.getOnTimeClicked(DepartureAdapter.this).invoke(clickTripId);
                }

                IntervalTripClickAction() {
                    super(0);
                }
            }
            arrayList2.add(ListUtils.listOf(header, new TimeItemDelegate.TimeItem(highlightSpanWithDefault, false, departed, clickable, tripId, destination, arrayList, clickTripId == null ? null : new IntervalTripClickAction(), null, null, null, 1536, null)));
        }
        List flattened = ListUtils.flatten((Iterable) arrayList2);
        return flattened;
    }

    /**
     * Builds the realtime rows, headed by the realtime header only when the list is non-empty.
     * Each row's text and description come from formatDeparture relative to now, rows carry the
     * departure's own realtime flag, and the departed flag is always false.
     */
    private final List<Object> buildRealtimeItems(List<ExactDeparture> list, long currentTimeMillis) {
        List emptyItems = ListUtils.emptyList();
        boolean hasDepartures = list.isEmpty() ^ true;
        Context context = this.context;
        String string = context.getString(R.string.TIMES_SCREEN_REALTIME_DEPARTURES_HEADER);
        List withHeader = CollectionUtilsKt.plusIf(emptyItems, hasDepartures, SectionHeaderFactory.create(context, string));
        // Recomputes the same value as above; the list has not changed in between.
        hasDepartures = list.isEmpty() ^ true;
        Collection arrayList = new ArrayList(ListUtils.collectionSizeOrDefault(list, 10));
        for (ExactDeparture exactDeparture : list) {
            DepartureLabel<TimeFormat, SpannableString, String> formatDeparture = TransitTextFormatter.formatDeparture(exactDeparture, this.context, this.locale, currentTimeMillis);
            SpannableString spannableString = formatDeparture.getText();
            String timeDescription = formatDeparture.getDescription();
            String tripId = exactDeparture.getTripId();
            String platformName = exactDeparture.getPlatformName();
            String destination = exactDeparture.getDestination();
            Iterable<String> tags = exactDeparture.getTags();
            ArrayList arrayList2 = new ArrayList();
            for (String tagName : tags) {
                IconTag tag = AccessibilityTagUtils.tagFromString(tagName);
                if (tag != null) {
                    arrayList2.add(tag);
                }
            }
            boolean isRealtime = exactDeparture.isRealtime();
            String tripId2 = exactDeparture.getTripId();
            boolean clickable = (tripId2 == null || StringsKt.isBlank(tripId2)) ^ true;
            final String clickTripId = exactDeparture.getTripId();
            final class RealtimeTripClickAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    DepartureAdapter.getOnTimeClicked(DepartureAdapter.this).invoke(clickTripId);
                }

                RealtimeTripClickAction() {
                    super(0);
                }
            }
            arrayList.add(new TimeItemDelegate.TimeItem(spannableString, isRealtime, false, clickable, tripId, destination, arrayList2, clickTripId == null ? null : new RealtimeTripClickAction(), platformName, timeDescription, null, 1024, null));
        }
        // Rows are appended only when there are departures, so an empty input returns an empty
        // list with no header.
        List result = CollectionUtilsKt.plusAllIf(withHeader, hasDepartures, arrayList);
        return result;
    }

    @Override
    public String getSectionTitle(int i) {
        // For a TimeItem such as "14:35" the section is "14"; any non-TimeItem item, or a time
        // text without a colon, falls back to "...".
        Object item = getItems().get(i);
        if (item instanceof TimeItemDelegate.TimeItem) {
            TimeItemDelegate.TimeItem timeItem = (TimeItemDelegate.TimeItem) item;
            // section name is the text before the first ':' of the time
            if (StringsKt.contains(timeItem.getTime(), ':', false)) {
                return timeItem.getTime().subSequence(0, StringsKt.indexOf(timeItem.getTime(), ':', 0, false)).toString();
            }
        }
        return "...";
    }

    /**
     * A null schedule submits an empty list, so neither the SharedHolder nor the empty-state item
     * is shown in that case.
     */
    public final void setDepartures(ScheduleWithStopWithDepartures scheduleWithStopWithDepartures) {
        List arrayList = new ArrayList();
        if (scheduleWithStopWithDepartures == null) {
            submitItems(arrayList);
            return;
        }
        // All filtering and formatting below use the schedule's own now value rather than the
        // device clock, so one call is consistent throughout.
        long nowMillis = TransitTimeKt.getNowMillis(scheduleWithStopWithDepartures);
        List arrayList2 = new ArrayList();
        // Collects the realtime departures of every exact entry into one flat list.
        for (ExtendedExactDeparture realtimeDepartures : scheduleWithStopWithDepartures.getExtendedExactDepartures()) {
            ListUtils.addAll(arrayList2, realtimeDepartures.getRealtimeDepartures());
        }
        // realtime departures are kept until two minutes after their time
        List arrayList3 = new ArrayList();
        for (Object next : arrayList2) {
            // 120000 ms is two minutes and the comparison is strict: with now at 10:00:00 the
            // cutoff is 09:58:00, so a 09:58:00 departure is dropped while 09:58:01 is kept.
            if (TransitTimeKt.getTimeMillis((ExactDeparture) next) > nowMillis - ((long) 120000)) {
                arrayList3.add(next);
            }
        }
        arrayList2 = arrayList3;
        List arrayList4 = new ArrayList();
        // Interval entries also carry their realtime departures as ExactDeparture values, so the
        // same two-minute filter applies to them.
        for (ExtendedIntervalDeparture realtimeDepartures2 : scheduleWithStopWithDepartures.getExtendedIntervalDepartures()) {
            ListUtils.addAll(arrayList4, realtimeDepartures2.getRealtimeDepartures());
        }
        List arrayList5 = new ArrayList();
        for (Object next2 : arrayList4) {
            if (TransitTimeKt.getTimeMillis((ExactDeparture) next2) > nowMillis - ((long) 120000)) {
                arrayList5.add(next2);
            }
        }
        arrayList4 = arrayList5;
        // scheduled departures are kept until five minutes after their time
        List arrayList6 = new ArrayList();
        for (Object next3 : scheduleWithStopWithDepartures.getExtendedExactDepartures()) {
            ExtendedExactDeparture extendedExactDeparture = (ExtendedExactDeparture) next3;
            ExactDeparture scheduledDeparture = extendedExactDeparture.getScheduledDeparture();
            // An entry without a scheduled departure gets 0, which fails the five-minute cutoff
            // whenever nowMillis exceeds 300000, so such entries are dropped.
            long timeMillis = scheduledDeparture == null ? 0 : TransitTimeKt.getTimeMillis(scheduledDeparture);
            if (timeMillis > nowMillis - ((long) 300000)) {
                arrayList6.add(next3);
            }
        }
        List arrayList7 = new ArrayList();
        for (Object next4 : scheduleWithStopWithDepartures.getExtendedIntervalDepartures()) {
            long toTimeMillis;
            ExtendedIntervalDeparture extendedIntervalDeparture = (ExtendedIntervalDeparture) next4;
            IntervalDeparture scheduledDeparture = extendedIntervalDeparture.getScheduledDeparture();
            if (scheduledDeparture == null) {
                toTimeMillis = 0;
            } else {
                toTimeMillis = TransitTimeKt.getToTimeMillis(scheduledDeparture);
            }
            // Intervals are kept by their end time, so one that started long ago still shows until
            // five minutes after it ends.
            if (toTimeMillis > nowMillis - ((long) 300000)) {
                arrayList7.add(next4);
            }
        }
        // The branch is chosen by the first remaining realtime departure of each kind. If both
        // exist, their time strings are compared with String.compareTo, and the earlier one picks
        // exact or interval.
        ExactDeparture exactDeparture = (ExactDeparture) ListUtils.firstOrNull(arrayList2);
        String time = exactDeparture == null ? null : exactDeparture.getTime();
        ExactDeparture exactDeparture2 = (ExactDeparture) ListUtils.firstOrNull(arrayList4);
        String time2 = exactDeparture2 == null ? null : exactDeparture2.getTime();
        // If either kind lacks a realtime departure, the exact branch wins whenever it has
        // anything, then the interval branch, and otherwise an empty realtime build is used.
        if (time == null || time2 == null) {
            if (!arrayList6.isEmpty() || !arrayList2.isEmpty()) {
                addExactDepartures(arrayList, this, arrayList2, nowMillis, arrayList6);
            } else if (!arrayList7.isEmpty() || !arrayList4.isEmpty()) {
                addIntervalDepartures(arrayList, this, arrayList4, nowMillis, arrayList7);
            } else {
                // This call yields an empty list, because the header is only added for non-empty
                // input, so the empty state below takes over.
                arrayList.addAll(buildRealtimeItems(ListUtils.emptyList(), nowMillis));
            }
        } else if (time.compareTo(time2) < 0) {
            addExactDepartures(arrayList, this, arrayList2, nowMillis, arrayList6);
        } else {
            addIntervalDepartures(arrayList, this, arrayList4, nowMillis, arrayList7);
        }
        // Any path that produced no rows is replaced by a single EmptyStateContent built from the
        // two no-upcoming-departures string resources.
        if (arrayList.isEmpty()) {
            Object emptyStateContent = new EmptyStateContent(new TitledErrorMessage(Integer.valueOf(R.string.TIMES_SCREEN_NO_UPCOMING_DEPARTURES), Integer.valueOf(R.string.TIMES_SCREEN_NO_UPCOMING_DEPARTURES_TODAY)), true, false, false, false, 28, null);
            arrayList = ListUtils.singletonList(emptyStateContent);
        }
        Object sharedHolder = SharedHolder.INSTANCE;
        // For a non-null schedule the SharedHolder is always the first item, ahead of the rows or
        // the empty state.
        submitItems(ListUtils.plus(ListUtils.singletonList(sharedHolder), arrayList));
    }
}
