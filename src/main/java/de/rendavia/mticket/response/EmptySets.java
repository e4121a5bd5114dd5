/*
 * Static pass-through helpers over set utilities. Each method forwards its arguments to
 * SetFactory3, SetsKt or SetOperations and returns that result unchanged, so element order,
 * mutability and duplicate handling are those of the delegate.
 */
package de.rendavia.mticket.response;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

public final class EmptySets extends SetOperations {

    public static <E> Set<E> optimizeReadOnlySet(Set<E> set) {
        return SetFactory3.unwrap(set);
    }

    /**
     * Returns whatever SetFactory3.newBuilder() gives, with no further wrapping.
     */
    public static <T> Set<T> emptyReadOnlySet() {
        return SetFactory3.newBuilder();
    }

    public static <T> Set<T> singletonSet(T t) {
        return SetFactory3.singleton(t);
    }

    /**
     * Varargs are handed straight through; an empty array reaches the delegate as is.
     */
    public static <T> TreeSet<T> sortedSetOf(T... tArr) {
        return SetFactory3.toSortedSet(tArr);
    }

    public static <T> Set<T> emptySetOf() {
        return SetsKt.emptySet();
    }

    public static <T> LinkedHashSet<T> linkedSetOf(T... tArr) {
        return SetsKt.linkedSetOf(tArr);
    }

    public static <T> Set<T> setOfAll(T... tArr) {
        return SetsKt.setOf(tArr);
    }

    public static <T> Set<T> plusSet(Set<? extends T> set, Iterable<? extends T> iterable) {
        return SetOperations.plus(set, iterable);
    }

    public static <T> Set<T> minusSet(Set<? extends T> set, Iterable<? extends T> iterable) {
        return SetOperations.minus(set, iterable);
    }

    public static <T> Set<T> minusElement(Set<? extends T> set, T t) {
        return SetOperations.minusElement(set, t);
    }
}
