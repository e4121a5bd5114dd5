/*
 * Gives Java code in this package more alias names for Kotlin's collection functions. The class
 * extends CollectionsKt, so inherited statics such as listOf, plus, addAll and
 * collectionSizeOrDefault are called here without qualification, while the rest go straight to
 * kotlin.collections.CollectionsKt or ArraysKt. Several names share one target: three make a
 * one-element list and three add a list's elements. Changing one alias therefore leaves the others
 * as they were. No state is held.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * The collection functions of compiled Kotlin code under the other names this package calls them
 * by. The shared ones come from {@link CollectionsKt}; each hands on to
 * {@link kotlin.collections.CollectionsKt}.
 */
public final class CollectionUtils extends CollectionsKt {

    private CollectionUtils() {
    }

    /**
     * Returns a new ArrayList on each call, unlike emptyList, so callers may add to it.
     */
    public static <T> List<T> emptyMutableList() {
        return new ArrayList<>();
    }

    /**
     * Goes through the inherited listOf, whose one-element list is read-only: adding to it throws
     * UnsupportedOperationException.
     */
    public static <T> List<T> singletonList(T element) {
        return listOf(element);
    }

    public static <T> List<T> listOfOne(T element) {
        return listOf(element);
    }

    public static <T> List<T> listOfSingle(T element) {
        return listOf(element);
    }

    /**
     * Resolves to the inherited vararg listOf, so a call with no arguments gives the empty list.
     */
    @SafeVarargs
    public static <T> List<T> listOfElements(T... elements) {
        return listOf(elements);
    }

    @SafeVarargs
    public static <T> List<T> listOfArray(T... elements) {
        return listOf(elements);
    }

    /**
     * Takes a plain array, so Java callers can pass one without varargs; the result is the same as
     * listOfArray.
     */
    public static <T> List<T> arrayToList(T[] elements) {
        return listOf(elements);
    }

    public static <T> List<T> asList(T[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }

    /**
     * The result is mutable, unlike the listOf forms above.
     */
    @SafeVarargs
    public static <T> List<T> mutableListOf(T... elements) {
        return kotlin.collections.CollectionsKt.mutableListOf(elements);
    }

    /**
     * Gives the size when the Iterable is a Collection and defaultSize otherwise. A three-element
     * list yields 3; a plain Iterable with defaultSize 10 yields 10.
     */
    public static <T> int collectionSize(Iterable<? extends T> iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    public static <T> int sizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    public static <T> int elementAtOrNull(Iterable<? extends T> iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    /**
     * Uses Collection.contains when it can and otherwise searches by equals; null may be searched
     * for.
     */
    public static <T> boolean contains(Iterable<? extends T> iterable, T element) {
        return containsElement(iterable, element);
    }

    /**
     * Appends in iteration order and returns true only if the target changed.
     */
    public static <T> boolean addAllIterable(Collection<? super T> collection, Iterable<? extends T> elements) {
        return addAll(collection, elements);
    }

    /**
     * Builds a new list and changes neither input: [a, b] plus [c] gives [a, b, c].
     */
    public static <T> List<T> plusAll(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return plus(collection, elements);
    }

    public static <T> List<T> plusCollection(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return plus(collection, elements);
    }

    public static <T> List<T> plusList(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return plus(collection, elements);
    }

    /**
     * Removes only the first match: [a, b, a] minus a gives [b, a].
     */
    public static <T> List<T> minus(Iterable<? extends T> iterable, T element) {
        return kotlin.collections.CollectionsKt.minus(iterable, element);
    }

    /**
     * Removes every occurrence of each given element: [a, b, a] minus [a] gives [b].
     */
    public static <T> List<T> minus(Iterable<? extends T> iterable, Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.minus(iterable, elements);
    }

    /** The decompiled name of Kotlin's plus: the add-booking actions append the new booking. */
    public static <T> List<T> minusElement(Iterable<? extends T> iterable, T element) {
        return kotlin.collections.CollectionsKt.plus(iterable, element);
    }

    /** The decompiled name of Kotlin's plus: the list with the element appended. */
    public static <T> List<T> minusElementCollection(Iterable<? extends T> iterable, T element) {
        return kotlin.collections.CollectionsKt.plus(iterable, element);
    }

    /** The decompiled name of Kotlin's plus: the list with the elements appended. */
    public static <T> List<T> minusCollection(Iterable<? extends T> iterable, Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.plus(iterable, elements);
    }

    /**
     * Keeps the first occurrence of each element, in order: [b, a, b] gives [b, a].
     */
    public static <T> List<T> distinct(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.distinct(iterable);
    }

    /**
     * A negative count throws IllegalArgumentException; a count past the end gives an empty list.
     */
    public static <T> List<T> drop(Iterable<? extends T> iterable, int count) {
        return kotlin.collections.CollectionsKt.drop(iterable, count);
    }

    /**
     * Follows the same count rules as drop, counted from the end: dropLast([a, b, c], 1) gives [a,
     * b].
     */
    public static <T> List<T> dropLast(List<? extends T> list, int count) {
        return kotlin.collections.CollectionsKt.dropLast(list, count);
    }

    public static <T> List<T> takeIterable(Iterable<? extends T> iterable, int count) {
        return take(iterable, count);
    }

    /**
     * The size must be positive, and the last chunk may be shorter: five elements in chunks of 2
     * give [[1, 2], [3, 4], [5]].
     */
    public static <T> List<List<T>> chunkedList(Iterable<? extends T> iterable, int size) {
        return kotlin.collections.CollectionsKt.chunked(iterable, size);
    }

    /**
     * Keeps only elements that are instances of type, so null elements are dropped.
     */
    public static <R> List<R> filterIsInstance(Iterable<?> iterable, Class<R> type) {
        return kotlin.collections.CollectionsKt.filterIsInstance(iterable, type);
    }

    /**
     * Returns null for any index outside 0 until size, negative ones included, and also when the
     * stored element is null.
     */
    public static <T> T getOrNull(List<? extends T> list, int index) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }

    public static <T> T getAtList(List<? extends T> list, int index) {
        return getOrNull(list, index);
    }

    /**
     * Size minus one, so -1 for an empty list.
     */
    public static <T> int getLastIndex(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }

    public static <T> int lastIndex(List<? extends T> list) {
        return getLastIndex(list);
    }

    /**
     * Throws NoSuchElementException on an empty list; lastOrNull returns null instead.
     */
    public static <T> T last(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.last(list);
    }

    public static <T> T last(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.last(iterable);
    }

    public static <T> T lastOrNull(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.lastOrNull(list);
    }

    public static <T> T lastOrNull(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.lastOrNull(iterable);
    }

    public static <T> List<T> toListIterable(Iterable<? extends T> iterable) {
        return toList(iterable);
    }

    /**
     * Always a new ArrayList, so later changes don't reach the source.
     */
    public static <T> List<T> toMutableList(Collection<? extends T> collection) {
        return kotlin.collections.CollectionsKt.toMutableList(collection);
    }

    public static <T> List<T> toMutableList(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toMutableList(iterable);
    }

    /**
     * Keeps first-seen order and collapses duplicates to one.
     */
    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toSet(iterable);
    }

    /**
     * Throws ArithmeticException, for counts past Int.MAX_VALUE.
     */
    public static void throwCountOverflow() {
        kotlin.collections.CollectionsKt.throwCountOverflow();
    }

    /** joinToString with Kotlin default arguments (see {@link #joinToString$default}). */
    public static <T> String joinToString(Iterable<? extends T> iterable, CharSequence separator,
            CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated,
            Function1<? super T, ? extends CharSequence> transform, int mask, Object marker) {
        // Passes every argument on, marker included, so the mask picks the defaults exactly as in
        // the base class.
        return joinToString$default(iterable, separator, prefix, postfix, limit, truncated, transform,
                mask, marker);
    }

    /** joinToString with Kotlin default arguments (see {@link #joinToString$default}). */
    public static <T> String join(Iterable<? extends T> iterable, CharSequence separator,
            CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated,
            Function1<? super T, ? extends CharSequence> transform, int mask, Object marker) {
        return joinToString$default(iterable, separator, prefix, postfix, limit, truncated, transform,
                mask, marker);
    }

    /** Short form of toMutableList. */
    public static <T> List<T> a1(Collection<? extends T> collection) {
        return toMutableList(collection);
    }
}
