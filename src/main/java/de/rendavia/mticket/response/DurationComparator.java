package de.rendavia.mticket.response;

import com.vallato.core.model.WalkDuration;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders vehicle items by walk duration in seconds; items without a duration come first.
public final class DurationComparator<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        WalkDuration duration = ((VehicleItem) o).getWalkDuration();
        Integer seconds = duration == null ? null : Integer.valueOf(duration.getSeconds());
        WalkDuration duration1 = ((VehicleItem) o1).getWalkDuration();
        // compareValues treats null as smaller than any value, so items with no duration sort
        // first and equal seconds compare as 0.
        return ComparisonsKt.compareValues(seconds, duration1 != null ? Integer.valueOf(duration1.getSeconds()) : null);
    }
}
