/*
 * Tallies how often each int key is seen and reports the keys with the highest tally. increment
 * feeds the map, and mostFrequentKeys reads it without changing it.
 */
package de.rendavia.mticket.response;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Counts and keeps track of the most frequent keys.
 */
final class FrequencyCounter {
    private final Map<Integer, Integer> counts = new HashMap<>();

    /**
     * Returns every key tied for the top count, in HashMap iteration order, so a caller reading
     * [0] gets an unspecified one among ties. Example: increments 5, 5, 7 give {5=2, 7=1} and the
     * result [5]. With no increments the result is an empty array.
     */
    int[] mostFrequentKeys() {
        Collection<Integer> frequentKeys = new ArrayList<>();
        int currentMax = -1;
        for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
            if (entry.getValue() > currentMax) {
                // new highest count
                frequentKeys.clear();
                currentMax = entry.getValue();
                frequentKeys.add(entry.getKey());
            } else if (entry.getValue() == currentMax) {
                // ties the highest count
                frequentKeys.add(entry.getKey());
            }
        }
        return CollectionsKt.toIntArray(frequentKeys);
    }

    /**
     * Absent keys start at zero, so the first increment stores 1.
     */
    void increment(final int key) {
        Integer counter = counts.get(key);
        if (counter == null)
            counter = 0;
        counter += 1;
        counts.put(key, counter);
    }
}
