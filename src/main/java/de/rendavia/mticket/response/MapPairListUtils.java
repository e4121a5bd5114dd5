/*
 * Turns a map into a list of Kotlin key-value pairs in the map's iteration order. An empty map
 * yields the shared empty list, and a map with one entry yields a single-element list. Larger maps
 * get a new ArrayList presized to the map's size and filled with one Pair per entry.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Pair;

class MapPairListUtils extends MapUtilsBase {
    public static <K, V> List<Pair<K, V>> toPairList(Map<? extends K, ? extends V> map) {
        Intrinsics.checkNotNullParameter(map, "$this$toList");
        int size = map.size();
        if (size == 0) {
            return CollectionUtils.emptyList();
        }
        Iterator<? extends Map.Entry<? extends K, ? extends V>> iterator = map.entrySet().iterator();
        if (!iterator.hasNext()) {
            return CollectionUtils.emptyList();
        }
        Map.Entry<? extends K, ? extends V> next = iterator.next();
        if (!iterator.hasNext()) {
            return CollectionUtils.listOf(new Pair<>(next.getKey(), next.getValue()));
        }
        List<Pair<K, V>> arrayList = new ArrayList(map.size());
        arrayList.add(new Pair(next.getKey(), next.getValue()));
        // A do-while is used because the preceding hasNext already confirmed that a second entry
        // exists.
        do {
            Map.Entry<? extends K, ? extends V> following = iterator.next();
            arrayList.add(new Pair(following.getKey(), following.getValue()));
        } while (iterator.hasNext());
        return arrayList;
    }
}
