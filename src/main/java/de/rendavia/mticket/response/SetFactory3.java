package de.rendavia.mticket.response;

import java.util.Set;
import java.util.TreeSet;

/**
 * First link of the set helpers (then {@link SetsKt}, {@link SetOperations}, {@link EmptySets}):
 * the JVM set builders, handing on to {@link kotlin.collections.SetsKt}.
 */
class SetFactory3 {

    SetFactory3() {
    }

    public static <T> Set<T> singleton(T element) {
        return kotlin.collections.SetsKt.setOf(element);
    }

    /** A new, empty set to be filled and then finished with {@link #unwrap}. */
    public static <E> Set<E> newBuilder() {
        return kotlin.collections.SetsKt.createSetBuilder();
    }

    /** Finishes a set made by {@link #newBuilder}: it becomes read-only. */
    public static <E> Set<E> unwrap(Set<E> builder) {
        return kotlin.collections.SetsKt.build(builder);
    }

    @SafeVarargs
    public static <T> TreeSet<T> toSortedSet(T... elements) {
        return kotlin.collections.SetsKt.sortedSetOf(elements);
    }
}
