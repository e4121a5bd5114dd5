/*
 * Saves and loads, by string key, a value paired with two float offsets.
 */
package de.rendavia.mticket.response;

import kotlin.Pair;

public interface OffsetStore {
    void storeOffsets(String key, Pair<? extends Object, Pair<Float, Float>> offsets);

    Pair<Object, Pair<Float, Float>> loadOffsets(String key);
}
