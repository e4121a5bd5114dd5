package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class CollectionUtilsKt {
    public static final <T> void addIfNotNull(Collection<T> collection, T item) {
        bj1.f(collection, "<this>");
        if (item != null) {
            collection.add(item);
        }
    }

    // Initial capacity large enough to hold the expected elements without rehashing.
    private static final int capacityFor(int elements) {
        // Small sizes get 3. Otherwise the result is n + n/3 + 1; for example, 6 gives 6 + 2 + 1 =
        // 9.
        if (elements < 3) {
            return 3;
        }
        return elements + (elements / 3) + 1;
    }

    public static final <T> List<T> optimizeReadOnlyList(ArrayList<T> arrayList) {
        bj1.f(arrayList, "<this>");
        int size = arrayList.size();
        if (size > 1) {
            arrayList.trimToSize();
        }
        // Empty input gives an empty list and one element gives a single-element list. Larger
        // input returns the same trimmed ArrayList, which stays mutable.
        return size != 0 ? size != 1 ? arrayList : CollectionUtils.listOfElement(CollectionUtils.firstOrNullList(arrayList)) : CollectionUtils.emptyMutableList();
    }

    public static final <K> Map<K, Integer> associateWithIndex(Iterable<? extends K> iterable) {
        bj1.f(iterable, "<this>");
        Map<K, Integer> result = new LinkedHashMap<>();
        int index = 0;
        for (K item : iterable) {
            // For a repeated item the last index wins, but the entry keeps the position where that
            // item first appeared.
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
