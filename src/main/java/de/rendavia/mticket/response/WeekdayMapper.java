/*
 * Maps between weekday numbers 0 to 6 and display positions in a week that begins at
 * firstDayOfWeek, and rotates the weekday names to match.
 */
package de.rendavia.mticket.response;

import android.content.res.Resources;

import com.vallato.routesearch.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.IntIterator;

final class WeekdayMapper {
    private final int firstDayOfWeek;
    private final String[] weekdayNames;

    public WeekdayMapper(Resources resources, int firstDayOfWeek) {
        Intrinsics.f(resources, "resources");
        this.firstDayOfWeek = firstDayOfWeek;
        Iterable days = IntRanges.intProgressionFrom(firstDayOfWeek, firstDayOfWeek + 7);
        Collection weekdays = new ArrayList<Integer>(CollectionsKt.collectionSizeOrDefault(days, 10));
        Iterator iterator = days.iterator();
        while (iterator.hasNext()) {
            // The modulo wraps indexes past 6, so with firstDayOfWeek 1 the names are taken from
            // index 1 onward and index 7 becomes 0.
            Integer relativeDay = ((IntIterator) iterator).nextInt() % 7;
            weekdays.add(relativeDay);
        }

        String[] weekdayNames = resources.getStringArray(R.array.route_search_weekdays);
        Intrinsics.e(weekdayNames, "resources.getStringArray…ay.route_search_weekdays)");
        this.weekdayNames = kotlin.collections.ArraysKt.sliceArray(weekdayNames, weekdays);
    }

    public final int getDayOfWeek(int n) {
        return (this.firstDayOfWeek + n) % 7;
    }

    public final int getPosition(int day) {
        // Inverse of getDayOfWeek: with firstDayOfWeek 1, day 0 is at position 6; adding 7 keeps
        // the result non-negative while both values lie in 0 to 6.
        return (day - this.firstDayOfWeek + 7) % 7;
    }

    public final String[] getLabels() {
        return this.weekdayNames;
    }
}
