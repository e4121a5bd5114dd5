/*
 * Collects entries through chained put calls and turns them into a read-only Map with build.
 */
package de.rendavia.mticket.response;

import java.util.Collections;
import java.util.Map;

public final class ImmutableMapBuilder<K, V> {
    private final Map<K, V> entries;

    public static <K, V> ImmutableMapBuilder<K, V> withCapacity(int initialCapacity) {
        return new ImmutableMapBuilder<>(initialCapacity);
    }

    private ImmutableMapBuilder(int initialCapacity) {
        this.entries = LinkedHashMapFactory.create(initialCapacity);
    }

    public Map<K, V> build() {
        // An empty builder yields Collections.emptyMap(). Otherwise the result is an unmodifiable
        // view over the same backing map, so puts made after build show through in the returned
        // map.
        return this.entries.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(this.entries);
    }

    public ImmutableMapBuilder<K, V> put(K key, V value) {
        // A repeated key replaces the earlier value.
        this.entries.put(key, value);
        return this;
    }
}
