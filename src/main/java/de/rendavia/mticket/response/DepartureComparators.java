/*
 * Exposes one shared comparator that orders track departure items. It delegates to
 * StopMapper.compareDepartures, passing each item's first departure and interval departure along
 * with a reference time.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.IntervalDeparture;

import java.util.Comparator;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DepartureComparators {
    public static final IntervalComparator INSTANCE = new IntervalComparator(null);

    public static final class IntervalComparator implements Comparator<TrackDepartureItem> {
        private IntervalComparator() {
        }

        /**
         * Ignores its marker argument, which lets INSTANCE be built outside the private
         * constructor.
         */
        public IntervalComparator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Override
        public int compare(TrackDepartureItem a, TrackDepartureItem trackDepartureItem) {
            Intrinsics.checkNotNullParameter(a, "a");
            Intrinsics.checkNotNullParameter(trackDepartureItem, "b");
            // The reference time comes only from the left item; the right item's now value is not
            // read. Both items are therefore judged against the first argument's current time.
            long referenceTime = a.getNow();
            IntervalDeparture departure = a.getIntervalDeparture();
            IntervalDeparture otherDeparture = trackDepartureItem.getIntervalDeparture();
            return StopMapper.compareDepartures(referenceTime, a.getFirstDeparture(), trackDepartureItem.getFirstDeparture(), departure, otherDeparture);
        }
    }
}
