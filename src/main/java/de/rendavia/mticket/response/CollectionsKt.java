/*
 * Holds the base set of static pass-throughs to Kotlin's collection functions, under the names
 * this package's callers use, with short forms beside the full ones. The class is open and its
 * constructor package-private, so CollectionUtils can extend it and call these methods
 * unqualified, while code outside the package cannot create an instance. List, Collection and
 * Iterable overloads of one function are picked by the argument's static type.
 * joinToString$default turns a Kotlin default-argument mask into a call to the full joinToString.
 */
package de.rendavia.mticket.response;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/**
 * The collection functions that compiled Kotlin code calls, under the names this package uses
 * (full names and their short forms); each hands on to {@link kotlin.collections.CollectionsKt}.
 */
public class CollectionsKt {

    CollectionsKt() {
    }

    /**
     * The shared read-only empty list; adding to it throws UnsupportedOperationException.
     */
    public static <T> List<T> emptyList() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    /**
     * A read-only list of exactly this one element, which may be null.
     */
    public static <T> List<T> listOf(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    /**
     * A call with no elements returns emptyList; otherwise the result is a fixed-size list over
     * the given elements.
     */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static <T> List<T> listOfElement(T element) {
        return listOf(element);
    }

    /**
     * Empty when element is null, else a one-element list.
     */
    public static <T> List<T> listOfNotNull(T element) {
        return kotlin.collections.CollectionsKt.listOfNotNull(element);
    }

    /**
     * Drops each null: listOfNotNull(a, null, b) gives [a, b].
     */
    @SafeVarargs
    public static <T> List<T> listOfNotNull(T... elements) {
        return kotlin.collections.CollectionsKt.listOfNotNull(elements);
    }

    /**
     * Sizes the new list from the collection, then appends element; the input is left unchanged.
     */
    public static <T> List<T> plus(Collection<? extends T> collection, T element) {
        return kotlin.collections.CollectionsKt.plus(collection, element);
    }

    public static <T> List<T> plus(Iterable<? extends T> iterable, T element) {
        return kotlin.collections.CollectionsKt.plus(iterable, element);
    }

    public static <T> List<T> plus(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.plus(collection, elements);
    }

    public static <T> List<T> plus(Iterable<? extends T> iterable, Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.plus(iterable, elements);
    }

    public static <T> List<T> plus(Collection<? extends T> collection, T[] elements) {
        return kotlin.collections.CollectionsKt.plus(collection, elements);
    }

    /**
     * Because element is typed T here, this always binds to the single-element plus. A list passed
     * in is appended as one element, not spread into its items.
     */
    public static <T> List<T> plusElement(Collection<? extends T> collection, T element) {
        return plus(collection, element);
    }

    /**
     * With a Set as the target, elements already present add nothing and can leave the result
     * false.
     */
    public static <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }

    public static <T> boolean addAll(Collection<? super T> collection, T[] elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }

    /**
     * Consumes the sequence by iterating it to its end.
     */
    public static <T> boolean addAll(Collection<? super T> collection, Sequence<? extends T> elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }

    /**
     * The size when iterable is a Collection, and defaultSize for any other Iterable.
     */
    public static <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static <T> boolean containsElement(Iterable<? extends T> iterable, T element) {
        return kotlin.collections.CollectionsKt.contains(iterable, element);
    }

    /**
     * Throws NoSuchElementException when the list is empty.
     */
    public static <T> T first(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    /**
     * Takes the first value the iterator gives; an empty Iterable throws NoSuchElementException.
     */
    public static <T> T first(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.first(iterable);
    }

    /**
     * Returns null both for an empty list and for a list whose first element is null.
     */
    public static <T> T firstOrNull(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    public static <T> T firstOrNull(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.firstOrNull(iterable);
    }

    public static <T> T firstOrNullList(List<? extends T> list) {
        return firstOrNull(list);
    }

    public static <T> T lastOrNullList(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.lastOrNull(list);
    }

    /** Takes raw inner lists too, as decompiled callers hand them in. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> flatten(Iterable<? extends Iterable> iterables) {
        // The cast is unchecked: an inner element that is not Iterable fails with
        // ClassCastException only when flatten reaches it. Inner lists are joined in order, so
        // [[1], [2, 3]] gives [1, 2, 3].
        return kotlin.collections.CollectionsKt.flatten((Iterable<? extends Iterable<? extends T>>) iterables);
    }

    /**
     * A negative count throws IllegalArgumentException; 0 gives an empty list, and a count past
     * the size gives every element.
     */
    public static <T> List<T> take(Iterable<? extends T> iterable, int count) {
        return kotlin.collections.CollectionsKt.take(iterable, count);
    }

    /**
     * The last count elements, in their original order: takeLast([a, b, c], 2) gives [b, c].
     */
    public static <T> List<T> takeLast(List<? extends T> list, int count) {
        return kotlin.collections.CollectionsKt.takeLast(list, count);
    }

    /**
     * Returns a new sorted list that keeps equal elements in their input order; the input itself
     * is not reordered.
     */
    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }

    /**
     * Returns a read-only list; empty and one-element inputs get the emptyList and listOf results.
     */
    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }

    /**
     * Returns null for an empty Iterable; among equal minima, the first one found is returned.
     */
    public static <T extends Comparable<? super T>> T minOrNull(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.minOrNull(iterable);
    }

    /**
     * Returns null for an empty Iterable; among equal maxima, the first one found is kept.
     */
    public static <T extends Comparable<? super T>> T maxOrNull(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.maxOrNull(iterable);
    }

    public static <T> String joinToString(Iterable<? extends T> iterable, CharSequence separator,
            CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated,
            Function1<? super T, ? extends CharSequence> transform) {
        // A negative limit means no limit; once the limit is reached, the truncated text is
        // appended. For example, [1, 2, 3] with limit 2 gives "1, 2, ...". A null transform
        // appends each element's own text.
        return kotlin.collections.CollectionsKt.joinToString(iterable, separator, prefix, postfix,
                limit, truncated, transform);
    }

    /**
     * joinToString with Kotlin default arguments: each set bit of mask takes the default of that
     * argument (1 separator, 2 prefix, 4 postfix, 8 limit, 16 truncated, 32 transform).
     */
    public static <T> String joinToString$default(Iterable<? extends T> iterable, CharSequence separator,
            CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated,
            Function1<? super T, ? extends CharSequence> transform, int mask, Object marker) {
        // For example, mask 9 (1 plus 8) uses ", " as the separator and -1 as the limit, with the
        // other four arguments as passed; mask 63 replaces all six. The marker is not read.
        return joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }

    /**
     * As long as the shorter input: [a, b, c] zip [1, 2] gives [(a, 1), (b, 2)].
     */
    public static <T, R> List<Pair<T, R>> zip(Iterable<? extends T> iterable, Iterable<? extends R> other) {
        return kotlin.collections.CollectionsKt.zip(iterable, other);
    }

    /**
     * Lazy: later sequence steps run only when the result is iterated.
     */
    public static <T> Sequence<T> asSequence(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.asSequence(iterable);
    }

    /**
     * Throws ArithmeticException, for indexes past Int.MAX_VALUE.
     */
    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /** Short form of distinct. */
    public static <T> List<T> Z(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.distinct(iterable);
    }

    /** Short form of drop. */
    public static <T> List<T> a0(Iterable<? extends T> iterable, int count) {
        return kotlin.collections.CollectionsKt.drop(iterable, count);
    }

    /** Short form of toSet. */
    public static <T> Set<T> c1(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toSet(iterable);
    }

    /** Short form of {@link #listOf(Object)}. */
    public static <T> List<T> d(T element) {
        return listOf(element);
    }

    /** Short form of single. */
    public static <T> T h0(List<? extends T> list) {
        // Throws NoSuchElementException on an empty list and IllegalArgumentException when the
        // list has more than one element.
        return kotlin.collections.CollectionsKt.single(list);
    }

    /** Short form of {@link #emptyList}. */
    public static <T> List<T> i() {
        return emptyList();
    }

    /** Short form of {@link #firstOrNull(List)}. */
    public static <T> T j0(List<? extends T> list) {
        return firstOrNull(list);
    }

    /** Short form of lastIndex. */
    public static <T> int k(List<? extends T> list) {
        // Returns -1 for an empty list.
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }

    /** Short form of getOrNull. */
    public static <T> T k0(List<? extends T> list, int index) {
        // Returns null for indexes outside the list, negative ones included.
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }

    /** Short form of {@link #listOf(Object[])}. */
    @SafeVarargs
    public static <T> List<T> l(T... elements) {
        return listOf(elements);
    }

    /** Short form of {@link #joinToString$default}. */
    public static <T> String r0(Iterable<? extends T> iterable, CharSequence separator,
            CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated,
            Function1<? super T, ? extends CharSequence> transform, int mask, Object marker) {
        // Passes every argument on, so the mask rules of joinToString$default hold here too.
        return joinToString$default(iterable, separator, prefix, postfix, limit, truncated, transform,
                mask, marker);
    }

    /** Short form of {@link #throwIndexOverflow}. */
    public static void s() {
        throwIndexOverflow();
    }

    /** Short form of {@link #collectionSizeOrDefault}. */
    public static <T> int t(Iterable<? extends T> iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    /** Short form of lastOrNull. */
    public static <T> T v0(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.lastOrNull(list);
    }

    /** Short form of {@link #flatten}. */
    public static <T> List<T> w(Iterable<? extends Iterable> iterables) {
        // The same unchecked cast as in flatten applies here.
        return flatten(iterables);
    }

    /** Short form of plus with several elements. */
    public static <T> List<T> H0(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return plus(collection, elements);
    }

    /** Short form of plus with one element. */
    public static <T> List<T> I0(Collection<? extends T> collection, T element) {
        // Binds to the single-element plus, since element is typed T.
        return plus(collection, element);
    }

    /** Short form of {@link #sortedWith}. */
    public static <T> List<T> Q0(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return sortedWith(iterable, comparator);
    }

    /** Short form of {@link #take}. */
    public static <T> List<T> S0(Iterable<? extends T> iterable, int count) {
        return take(iterable, count);
    }
}
