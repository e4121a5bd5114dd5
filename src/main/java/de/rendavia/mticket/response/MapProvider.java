/*
 * Maps each key to a value provider and, on every get, asks each provider for its value. The
 * Builder collects the providers and build wraps them.
 */
package de.rendavia.mticket.response;

import java.util.Collections;
import java.util.Map;

public final class MapProvider<K, V> extends AbstractMapProvider<K, V, V> {
    static {
        ConstantSupplier.of(Collections.emptyMap());
    }

    public static <K, V> Builder<K, V> builder(int size) {
        return new Builder<>(size);
    }

    private MapProvider(Map<K, Provider3<V>> map) {
        super(map);
    }

    @Override
    public Map<K, V> get() {
        // Presized to the provider count; the linked map keeps the iteration order of the provider
        // map.
        Map<K, V> result = LinkedHashMapFactory.createWithExpectedSize(getProviderMap().size());
        for (Map.Entry<K, Provider3<V>> entry : getProviderMap().entrySet()) {
            // Each provider is asked again on every get, so values are not cached here.
            result.put(entry.getKey(), entry.getValue().get());
        }
        // Callers get a read-only view and cannot change the result.
        return Collections.unmodifiableMap(result);
    }

    public static final class Builder<K, V> extends AbstractMapProvider.BaseBuilder<K, V, V> {
        private Builder(int size) {
            super(size);
        }

        /**
         * Adds a provider for the given key.
         */
        public Builder<K, V> put(K key, Provider3<V> providerOfValue) {
            super.putProvider(key, providerOfValue);
            // Returns the builder for chaining.
            return this;
        }

        public MapProvider<K, V> build() {
            return new MapProvider<>(map);
        }
    }
}
