/*
 * Static list helpers that add an element or a collection to a source collection only when a flag
 * is set or a value is non-null. When nothing is added, each returns CollectionUtils.toList of the
 * source. addIfNotNull instead adds to the given collection in place. associateWithIndex maps
 * items to their positions. The three sized hash-collection factories share one capacity rule,
 * capacityFor.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class CollectionUtilsKt {
    /**
     * element.getValue() is called only when condition is true, so the value is never produced for
     * a false condition.
     */
    public static final <T> List<T> plusLazyIf(Collection<? extends T> collection, boolean condition, ValueHolder3<? extends T> element) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Intrinsics.checkNotNullParameter(element, "element");
        return condition ? CollectionUtils.plus(collection, element.getValue()) : CollectionUtils.toList(collection);
    }

    public static final <T> List<T> plusIf(Collection<? extends T> collection, boolean condition, T element) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        return condition ? CollectionUtils.plus(collection, element) : CollectionUtils.toList(collection);
    }

    public static final <T> List<T> plusAllIf(Collection<? extends T> source, boolean condition, Collection<? extends T> collection) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(collection, "collection");
        return condition ? CollectionUtils.plus(source, collection) : CollectionUtils.toList(source);
    }

    public static final <T> List<T> plusNotNull(Collection<? extends T> collection, T element) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        // A null element gives null here, and the next line turns that into
        // CollectionUtils.toList(collection).
        List<T> list = element == null ? null : CollectionUtils.plus(collection, element);
        return list == null ? CollectionUtils.toList(collection) : list;
    }

    /**
     * Null elements of the added collection are skipped.
     */
    public static final <T> List<T> plusAllNotNull(Collection<? extends T> collection, Collection<? extends T> elements) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        return CollectionUtils.plus(collection, kotlin.collections.CollectionsKt.filterNotNull(elements));
    }

    public static final <T, R> List<T> plusMappedNotNull(Collection<? extends T> collection, R element, Function1<? super R, ? extends T> mapper) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        // mapper runs only for a non-null element, and a mapper that returns null also falls back
        // to toList.
        T mapped = element != null ? mapper.invoke(element) : null;
        List<T> list = mapped == null ? null : CollectionUtils.plus(collection, mapped);
        return list == null ? CollectionUtils.toList(collection) : list;
    }

    public static final <T> List<T> plusAllNullable(Collection<? extends T> collection, List<? extends T> elements) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        // Only a null list falls back to toList; an empty list still goes through plus.
        List<T> list = elements == null ? null : CollectionUtils.plus(collection, elements);
        return list == null ? CollectionUtils.toList(collection) : list;
    }

    public static final <T> List<T> plusNotNullIf(Collection<? extends T> collection, boolean condition, T element) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        return condition ? plusNotNull(collection, element) : CollectionUtils.toList(collection);
    }

    public static final <T, R> List<T> plusMappedIf(Collection<? extends T> collection, boolean condition, R element, Function1<? super R, ? extends T> mapper) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        // Unlike plusMappedNotNull, whatever mapper returns is passed to plus, null included; only
        // a false condition or a null element skips the mapper.
        return (condition && element != null) ? CollectionUtils.plus(collection, mapper.invoke(element)) : CollectionUtils.toList(collection);
    }

    public static final <T> void addIfNotNull(Collection<T> collection, T item) {
        Intrinsics.f(collection, "<this>");
        if (item != null) {
            collection.add(item);
        }
    }

    // Initial capacity large enough to hold the expected elements without rehashing.
    private static final int capacityFor(int elements) {
        // Any size below 3, including zero and negatives, gives 3. Larger sizes add a third plus
        // one, for example 12 gives 12 + 4 + 1 = 17.
        if (elements < 3) {
            return 3;
        }
        return elements + (elements / 3) + 1;
    }

    public static final <T> List<T> optimizeReadOnlyList(ArrayList<T> arrayList) {
        Intrinsics.f(arrayList, "<this>");
        int size = arrayList.size();
        // Only lists of two or more are trimmed, because sizes 0 and 1 are replaced in the next
        // line and the ArrayList itself is not returned.
        if (size > 1) {
            arrayList.trimToSize();
        }
        // Size 0 gives emptyMutableList(), size 1 gives listOfElement of the first element, and
        // any larger size returns the argument itself.
        return size != 0 ? size != 1 ? arrayList : CollectionUtils.listOfElement(CollectionUtils.firstOrNullList(arrayList)) : CollectionUtils.emptyMutableList();
    }

    public static final <K> Map<K, Integer> associateWithIndex(Iterable<? extends K> iterable) {
        Intrinsics.f(iterable, "<this>");
        // A LinkedHashMap keeps first-insertion order. A repeated item keeps its first position,
        // but its index is overwritten by the later one, so [a, b, a] gives {a=2, b=1}.
        Map<K, Integer> result = new LinkedHashMap<>();
        int index = 0;
        for (K item : iterable) {
            result.put(item, Integer.valueOf(index));
            index++;
        }
        return result;
    }

    public static final <K, V> HashMap<K, V> newHashMapWithCapacity(int expectedSize) {
        return new HashMap<>(capacityFor(expectedSize));
    }

    public static final <E> HashSet<E> newHashSetWithCapacity(int expectedSize) {
        return new HashSet<>(capacityFor(expectedSize));
    }

    public static final <E> LinkedHashSet<E> newLinkedHashSetWithCapacity(int expectedSize) {
        return new LinkedHashSet<>(capacityFor(expectedSize));
    }
}
