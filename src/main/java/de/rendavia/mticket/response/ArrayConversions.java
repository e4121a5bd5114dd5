package de.rendavia.mticket.response;

import java.util.List;
import java.util.Set;

/**
 * Array conversions of compiled Kotlin code; each hands on to {@link kotlin.collections.ArraysKt}.
 */
public final class ArrayConversions {

    private ArrayConversions() {
    }

    public static <T> List<T> toList(T[] elements) {
        return kotlin.collections.ArraysKt.toList(elements);
    }

    /** The elements as a set that keeps their first order. */
    public static <T> Set<T> toLinkedSet(T[] elements) {
        return kotlin.collections.ArraysKt.toSet(elements);
    }
}
