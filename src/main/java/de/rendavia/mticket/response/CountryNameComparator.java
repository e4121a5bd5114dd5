/*
 * Orders Country objects by name for AppModule's country list; a null name sorts before others.
 */
package de.rendavia.mticket.response;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CountryNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o2) {
        return ComparisonsKt.compareValues(((Country) o).getName(), ((Country) o2).getName());
    }
}
