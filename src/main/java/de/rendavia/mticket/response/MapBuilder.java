package de.rendavia.mticket.response;

import java.util.Map;

import kotlin.Pair;

/**
 * The map functions of compiled Kotlin code under the name this package calls them by; each
 * hands on to {@link kotlin.collections.MapsKt}. The generated component builds its multibound
 * maps through {@link #newMapBuilder} ({@link #newBuilder}), Dagger's map builder.
 */
public final class MapBuilder {

    private MapBuilder() {
    }

    public static <K, V> Map<K, V> emptyMap() {
        return kotlin.collections.MapsKt.emptyMap();
    }

    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V> pair) {
        return kotlin.collections.MapsKt.mapOf(pair);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return kotlin.collections.MapsKt.mapOf(pairs);
    }

    public static <K, V> Map<K, V> plus(Map<? extends K, ? extends V> map, Pair<? extends K, ? extends V> pair) {
        return kotlin.collections.MapsKt.plus(map, pair);
    }

    public static <K, V> Map<K, V> toMap(Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        return kotlin.collections.MapsKt.toMap(pairs);
    }

    public static <K, V> Map<K, V> toMap(Map<? extends K, ? extends V> map) {
        return kotlin.collections.MapsKt.toMap(map);
    }

    public static <K, V> Map<K, V> toMutableMap(Map<? extends K, ? extends V> map) {
        return kotlin.collections.MapsKt.toMutableMap(map);
    }

    public static <K, V> V getValue(Map<K, ? extends V> map, K key) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }

    /** The initial capacity of a hash map that holds expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    public static int capacity(int expectedSize) {
        return mapCapacity(expectedSize);
    }

    /** Short form of {@link #emptyMap}. */
    public static <K, V> Map<K, V> h() {
        return emptyMap();
    }

    public static <K, V> dagger.internal.MapBuilder<K, V> newMapBuilder(int size) {
        return dagger.internal.MapBuilder.newMapBuilder(size);
    }

    public static <K, V> dagger.internal.MapBuilder<K, V> newBuilder(int size) {
        return newMapBuilder(size);
    }
}
