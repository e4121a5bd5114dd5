/*
 * Returns a map with a key/value pair added only when the value is non-null. plusPair unpacks a
 * kotlin Pair and delegates to plusEntryIfValueNotNull.
 */
package de.rendavia.mticket.response;

import java.util.Map;
import kotlin.Pair;

public final class MapUtilsKt {
    public static final <K, V> Map<K, V> plusPair(Map<K, ? extends V> map, Pair<? extends K, ? extends V> pair) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        Intrinsics.checkNotNullParameter(pair, "pair");
        return plusEntryIfValueNotNull(map, pair.getFirst(), pair.getSecond());
    }

    public static final <K, V> Map<K, V> plusEntryIfValueNotNull(Map<K, ? extends V> map, K key, V value) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        if (value != null) {
            return MapBuilder.plus(map, new Pair<>(key, value));
        }
        // For a null value, the argument map itself is returned, cast and not copied.
        return (Map<K, V>) map;
    }
}
