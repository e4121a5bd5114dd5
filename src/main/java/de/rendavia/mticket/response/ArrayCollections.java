package de.rendavia.mticket.response;

import java.util.Collection;

/**
 * Copies array elements into a collection; hands on to {@link kotlin.collections.ArraysKt}.
 */
final class ArrayCollections {

    private ArrayCollections() {
    }

    public static <T, C extends Collection<? super T>> C toCollection(T[] elements, C destination) {
        return kotlin.collections.ArraysKt.toCollection(elements, destination);
    }
}
