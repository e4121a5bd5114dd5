/*
 * Orders segment departures through one shared comparator held in Companion. Its compare hands
 * both exact departures and both interval departures to StopMapper.compareDepartures. The private
 * constructor keeps Companion the only instance.
 */
package com.vallato.pt.segmentdepartures;

import com.vallato.core.model.IntervalDeparture;

import de.rendavia.mticket.response.Intrinsics;
import de.rendavia.mticket.response.StopMapper;

import java.util.Comparator;

final class SegmentDepartureSorter {
    public static final DepartureComparator Companion = new DepartureComparator();

    /**
     * A comparator for {@link SegmentDeparture} objects.
     */
    public static final class DepartureComparator implements Comparator<SegmentDeparture> {
        @Override
        public int compare(SegmentDeparture a, SegmentDeparture b) {
            Intrinsics.checkNotNullParameter(a, "a");
            Intrinsics.checkNotNullParameter(b, "b");
            // Only a's clock value is read, so both departures are measured against the same
            // moment.
            long nowMillis = a.getNowMillis();
            IntervalDeparture intervalDeparture1 = a.getIntervalDeparture();
            IntervalDeparture intervalDeparture2 = b.getIntervalDeparture();
            return StopMapper.compareDepartures(nowMillis, a.getExactDeparture(), b.getExactDeparture(), intervalDeparture1, intervalDeparture2);
        }

        private DepartureComparator() {}
    }
}
