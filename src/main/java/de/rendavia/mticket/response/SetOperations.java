/*
 * Static set arithmetic that hands on to kotlin.collections.SetsKt, whose plus and minus return
 * new sets and leave the input set unchanged.
 */
package de.rendavia.mticket.response;

import java.util.Set;

/**
 * Plus and minus on sets; each hands on to {@link kotlin.collections.SetsKt}.
 */
class SetOperations extends SetsKt {

    SetOperations() {
    }

    /**
     * Adding an element that is already present gives a set equal to the input.
     */
    public static <T> Set<T> plus(Set<? extends T> set, T element) {
        return kotlin.collections.SetsKt.plus(set, element);
    }

    public static <T> Set<T> plus(Set<? extends T> set, Iterable<? extends T> elements) {
        return kotlin.collections.SetsKt.plus(set, elements);
    }

    public static <T> Set<T> minus(Set<? extends T> set, Iterable<? extends T> elements) {
        return kotlin.collections.SetsKt.minus(set, elements);
    }

    /**
     * Removes one element: for example, {1, 2, 3} minus 2 gives {1, 3}, and an absent element
     * gives a set equal to the input.
     */
    public static <T> Set<T> minusElement(Set<? extends T> set, T element) {
        return kotlin.collections.SetsKt.minus(set, element);
    }
}
