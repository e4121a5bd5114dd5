package de.rendavia.mticket.response;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the map multibinding factories: holds the providers by key, in insertion order. V is
 * the provided value type, V2 the value type of the map that get returns.
 */
abstract class AbstractMapProvider<K, V, V2> implements TrackableResult<Map<K, V2>> {
    private final Map<K, Provider3<V>> contributingMap;

    AbstractMapProvider(Map<K, Provider3<V>> map) {
        this.contributingMap = Collections.unmodifiableMap(map);
    }

    final Map<K, Provider3<V>> getProviderMap() {
        return this.contributingMap;
    }

    public abstract static class BaseBuilder<K, V, V2> {
        final LinkedHashMap<K, Provider3<V>> map;

        BaseBuilder(int size) {
            this.map = LinkedHashMapFactory.createWithExpectedSize(size);
        }

        BaseBuilder<K, V, V2> putProvider(K key, Provider3<V> providerOfValue) {
            this.map.put(NullChecks.checkNotNullWithMessage(key, "key"), NullChecks.checkNotNullWithMessage(providerOfValue, "provider"));
            return this;
        }
    }
}
