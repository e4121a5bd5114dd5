package de.rendavia.mticket.response;

/**
 * For each key, stores an object plus a pair of float offsets; loadOffsets returns the same shape.
 */
public interface OffsetStore {
    void storeOffsets(String key, ValuePair<? extends Object, ValuePair<Float, Float>> offsets);

    ValuePair<Object, ValuePair<Float, Float>> loadOffsets(String key);
}
