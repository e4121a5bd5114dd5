/*
 * Orders ListItemWithWalkTime entries by walk seconds, ascending. compareValues puts a null
 * (unknown) time before any number.
 */
package de.rendavia.mticket.response;

import java.util.Comparator;

public final class WalkDurationComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((ListItemWithWalkTime) t1).getWalkSeconds(), ((ListItemWithWalkTime) t2).getWalkSeconds());
    }
}
