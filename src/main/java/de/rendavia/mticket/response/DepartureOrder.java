/*
 * Holds one shared Comparator that orders stop departure items by time. It delegates to
 * StopMapper.compareDepartures, passing the exact and interval departures of both items.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.IntervalDeparture;

import java.util.Comparator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class DepartureOrder {
    public static final ByTimeComparator INSTANCE = new ByTimeComparator(null);

    public static final class ByTimeComparator implements Comparator<PtStopDepartureItem> {
        private ByTimeComparator() {
        }

        @Override // java.util.Comparator
        public int compare(PtStopDepartureItem ptStopDepartureItem, PtStopDepartureItem ptStopDepartureItem2) {
            Intrinsics.checkNotNullParameter(ptStopDepartureItem, "a");
            Intrinsics.checkNotNullParameter(ptStopDepartureItem2, "b");
            // The reference time comes from the first item only; the second item's getNow() is not
            // read.
            long now = ptStopDepartureItem.getNow();
            IntervalDeparture intervalDeparture = ptStopDepartureItem.getIntervalDeparture();
            IntervalDeparture intervalDeparture2 = ptStopDepartureItem2.getIntervalDeparture();
            return StopMapper.compareDepartures(now, ptStopDepartureItem.getExactDeparture(), ptStopDepartureItem2.getExactDeparture(), intervalDeparture, intervalDeparture2);
        }

        /**
         * Forwards to the private constructor and ignores the marker, which lets the outer class
         * create INSTANCE.
         */
        public ByTimeComparator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
