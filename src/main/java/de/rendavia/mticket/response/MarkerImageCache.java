package de.rendavia.mticket.response;

import androidx.collection.LruCache;

/**
 * Caches marker icons by their item key, holding at most 256 entries and evicting the least
 * recently used.
 */
public final class MarkerImageCache implements KeyValueStore {

    private final LruCache<String, Object> cache = new LruCache<>(256);

    @Override
    public void put(String key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.cache.put(key, value);
    }

    @Override
    public Object get(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.cache.get(key);
    }
}
