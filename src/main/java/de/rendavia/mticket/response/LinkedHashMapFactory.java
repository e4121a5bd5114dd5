/*
 * Creates collections presized for a known entry count. Maps and lists come from DaggerCollections
 * and the set capacity is computed here; create and createWithExpectedSize do the same.
 */
package de.rendavia.mticket.response;

import dagger.internal.DaggerCollections;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Presized collections for the generated multibinding code.
 */
final class LinkedHashMapFactory {
    private LinkedHashMapFactory() {
    }

    static <K, V> LinkedHashMap<K, V> create(int expectedSize) {
        return DaggerCollections.newLinkedHashMapWithExpectedSize(expectedSize);
    }

    static <K, V> LinkedHashMap<K, V> createWithExpectedSize(int expectedSize) {
        return DaggerCollections.newLinkedHashMapWithExpectedSize(expectedSize);
    }

    /**
     * A set that holds expectedSize elements without growing.
     */
    static <T> HashSet<T> newSetWithExpectedSize(int expectedSize) {
        // Below 3 elements the capacity is one more; up to 2^30 it is expected / 0.75 + 1, so
        // HashSet's default 0.75 load factor is not passed (6 gives 9); above that it is
        // Integer.MAX_VALUE.
        return new HashSet<>(expectedSize < 3 ? expectedSize + 1 : (expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE));
    }

    static <T> List<T> presizedList(int size) {
        return DaggerCollections.presizedList(size);
    }
}
