/*
 * Feeds a ViewPager2 with one Today tab followed by one tab per timetable weekday code, and
 * supplies each tab's title. Page 0 is always a TodayTabFragment, and page n (n ≥ 1) maps to
 * timetableWeekdays[n - 1], so the item count is the list size plus one. updateTimetable replaces
 * that list from new schedule data and posts notifyDataSetChanged to the given view. Titles come
 * from describeDays, which turns bit-flag weekday codes into localised text.
 */
package de.rendavia.mticket.response;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.vallato.core.model.Locale;
import com.vallato.core.model.Schedule;
import com.vallato.core.model.ScheduleWithStopWithTimes;
import com.vallato.core.model.Stop;
import com.vallato.core.model.Times;
import com.vallato.core.model.Track;
import com.vallato.pt.R;
import com.vallato.pt.times.TimesTabFragment;
import com.vallato.pt.times.TodayTabFragment;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class TimetablePagerAdapter extends FragmentStateAdapter {
    private final Locale locale;
    private final Schedule schedule;
    private final Stop stop;
    private final Track track;
    /**
     * The list starts empty, so a new adapter shows only the Today tab until updateTimetable
     * supplies codes. It is replaced as a whole and never mutated in place.
     */
    private List<Integer> timetableWeekdays;
    private final Context context;
    /**
     * Holds the seven single-day flags from DefaultWeekdaysSupplier, built on the first title
     * lookup that needs them.
     */
    private final ValueHolder3 weekdaysLazy;

    public TimetablePagerAdapter(Fragment fragment, Context context, Locale locale, Stop stop, Schedule schedule, Track track) {
        super(fragment);
        List weekdays;
        this.context = context;
        this.locale = locale;
        this.stop = stop;
        this.schedule = schedule;
        this.track = track;
        weekdays = CollectionUtils.emptyList();
        this.timetableWeekdays = weekdays;
        this.weekdaysLazy = LazyFactory.lazy(DefaultWeekdaysSupplier.INSTANCE);
    }

    // Days are bit flags from 1 (Sunday) to 64 (Saturday); other combinations are listed by short day names.
    private final String describeDays(int days) {
        String string;
        String dayName;
        // A code with exactly one day bit gives that day's full name; for example, 8 gives the
        // full Wednesday string.
        if (getWeekdays().contains(days)) {
            dayName = getDayName(days, false);
        } else if (days == 62) {
            dayName = this.context.getString(R.string.TRACK_SCHEDULE_WEEKDAYS_TEXT);
        } else if (days == 65) {
            dayName = this.context.getString(R.string.TRACK_SCHEDULE_WEEKEND_TEXT);
        } else if (days == 127) {
            dayName = this.context.getString(R.string.TRACK_SCHEDULE_EVERY_DAY_TEXT);
        } else {
            final BigInteger bits = BigInteger.valueOf(days);
            // IntRange(0, 7) is inclusive, so eight bit positions are tested. A set bit 7 asks
            // getDayName for 128, which throws. Bits above 7 are ignored.
            Iterable bitIndexes = new IntRange(0, 7);
            Collection arrayList = new ArrayList();
            Iterator it = bitIndexes.iterator();
            while (it.hasNext()) {
                int bit = ((IntIterator) it).nextInt();
                if (bits.testBit(bit)) {
                    string = getDayName((int) Math.pow(2.0d, bit), true);
                } else {
                    string = null;
                }
                if (string != null) {
                    arrayList.add(string);
                }
            }
            // For example, 10 has bits 1 and 3 set, giving the short Monday and Wednesday names
            // joined by a comma; a code of 0 gives an empty string.
            dayName = CollectionUtils.joinToString(arrayList, ", ", null, null, 0, null, null, 62, null);
        }
        return dayName;
    }

    private final String getDayName(int day, boolean isShort) {
        int resId;
        // Only the seven single-bit values are accepted; anything else, including combined flags,
        // throws IllegalArgumentException.
        switch (day) {
            case 1:
                resId = isShort ? R.string.DAY_SUNDAY_SHORT : R.string.DAY_SUNDAY;
                break;
            case 2:
                resId = isShort ? R.string.DAY_MONDAY_SHORT : R.string.DAY_MONDAY;
                break;
            case 4:
                resId = isShort ? R.string.DAY_TUESDAY_SHORT : R.string.DAY_TUESDAY;
                break;
            case 8:
                resId = isShort ? R.string.DAY_WEDNESDAY_SHORT : R.string.DAY_WEDNESDAY;
                break;
            case 16:
                resId = isShort ? R.string.DAY_THURSDAY_SHORT : R.string.DAY_THURSDAY;
                break;
            case 32:
                resId = isShort ? R.string.DAY_FRIDAY_SHORT : R.string.DAY_FRIDAY;
                break;
            case 64:
                resId = isShort ? R.string.DAY_SATURDAY_SHORT : R.string.DAY_SATURDAY;
                break;
            default:
                throw new IllegalArgumentException(day + " is not a day!");
        }
        return this.context.getString(resId);
    }

    private final List<Integer> getWeekdays() {
        return (List) this.weekdaysLazy.getValue();
    }

    private static final void notifyAdapterChanged(TimetablePagerAdapter timetablePagerAdapter) {
        timetablePagerAdapter.notifyDataSetChanged();
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        // Page 0 is built from the stop, schedule and track ids and the locale, and does not
        // depend on the weekday list.
        if (position == 0) {
            TodayTabFragment.Factory factory = TodayTabFragment.Factory;
            String id = this.stop.getId();
            String id2 = this.schedule.getId();
            String id3 = this.track.getId();
            Locale locale = this.locale;
            return factory.newInstance(id, id2, id3, locale);
        }
        // Page n reads code n - 1. An index past the end of the list gives null and ends in
        // IllegalStateException.
        final Integer num = CollectionUtils.getOrNull(this.timetableWeekdays, position - 1);
        if (num == null) {
            fragment = null;
        } else {
            // The weekday code, the three ids and the schedule colour, converted to a colour int,
            // go to the times tab.
            fragment = TimesTabFragment.Factory.newInstance(num.intValue(), this.stop.getId(), this.schedule.getId(), this.track.getId(), ColorUtils.toColorInt(this.schedule.getColor(), 0, 1, null));
        }
        if (fragment != null) {
            return fragment;
        }
        throw new IllegalStateException("no timetable for this position");
    }

    @Override
    public int getItemCount() {
        // The extra item is the Today page, so with no timetable the count is 1.
        return this.timetableWeekdays.size() + 1;
    }

    public final CharSequence getPageTitle(int i) {
        String string;
        if (i == 0) {
            string = this.context.getString(R.string.TODAY);
        } else {
            // An out-of-range index gives a null title rather than an exception.
            Integer weekdaysId = CollectionUtils.getOrNull(this.timetableWeekdays, i - 1);
            string = weekdaysId == null ? null : describeDays(weekdaysId.intValue());
        }
        return string;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void updateTimetable(ScheduleWithStopWithTimes scheduleWithStopWithTimes, View view) {
        ArrayList arrayList;
        List<Integer> weekdays = null;
        if (scheduleWithStopWithTimes != null) {
            Iterable<Times> timetable = scheduleWithStopWithTimes.getTimetable();
            if (timetable != null) {
                // Weekday codes keep the timetable's order, and a repeated code stays in the list,
                // so each copy becomes its own tab.
                ArrayList weekdayIds = new ArrayList(CollectionUtils.collectionSizeOrDefault(timetable, 10));
                Iterator<Times> it = timetable.iterator();
                while (it.hasNext()) {
                    weekdayIds.add(it.next().getWeekdaysId());
                }
                arrayList = weekdayIds;
            } else {
                arrayList = null;
            }
            weekdays = arrayList;
        }
        // A null schedule and a schedule with a null timetable both become an empty list, leaving
        // only the Today page.
        if (weekdays == null) {
            weekdays = CollectionUtils.emptyList();
        }
        // Lists are compared element by element in order, so unchanged codes post no refresh.
        if (Intrinsics.areEqual(weekdays, this.timetableWeekdays)) {
            return;
        }
        this.timetableWeekdays = weekdays;
        // With a null view the list is still replaced but no refresh is scheduled, so the pager
        // keeps its old page count until something else notifies it.
        if (view != null) {
            final TimetablePagerAdapter timetablePagerAdapter = this;
            // Posting defers notifyDataSetChanged to the view's message queue instead of calling
            // it during the current call.
            view.post(new Runnable() {
                @Override
                public final void run() {
                    notifyAdapterChanged(timetablePagerAdapter);
                }
            });
        }
    }
}
