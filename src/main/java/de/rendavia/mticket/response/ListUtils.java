/*
 * Static wrappers that let Java code call Kotlin's CollectionsKt helpers. Apart from
 * isNullOrEmpty, which is checked here, each returns exactly what the Kotlin function returns.
 */
package de.rendavia.mticket.response;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Static list helpers for the Java callers (departure lists, route points, payment method lists);
 * each one hands on to the Kotlin collection functions of the same name.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * Null counts as empty, so callers need no separate null check.
     */
    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> List<T> emptyList() {
        return CollectionsKt.emptyList();
    }

    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> T first(List<? extends T> list) {
        // Throws NoSuchElementException on an empty list; use firstOrNull where empty is possible.
        return CollectionsKt.first(list);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T getOrNull(List<? extends T> list, int index) {
        // An index outside 0 until size, negative included, gives null instead of throwing.
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        // Gives the collection's size when the iterable is a Collection, otherwise defaultSize.
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static <T> List<T> plus(Collection<? extends T> collection, Iterable<? extends T> elements) {
        // Returns a new list of collection followed by elements; neither input is changed.
        return CollectionsKt.plus(collection, elements);
    }

    public static <T> List<T> flatten(Iterable<? extends Iterable<? extends T>> iterable) {
        return CollectionsKt.flatten(iterable);
    }

    public static <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        // Adds to collection in place and returns true if it changed.
        return CollectionsKt.addAll(collection, elements);
    }
}
