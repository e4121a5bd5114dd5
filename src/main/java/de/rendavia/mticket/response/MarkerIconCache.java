package de.rendavia.mticket.response;

import androidx.collection.LruCache;

/**
 * Caches icons with their anchor point, keyed by string, holding at most 256 entries and evicting
 * the least recently used.
 */
public final class MarkerIconCache implements IconCache {

    private final LruCache<String, ul2<Object, ul2<Float, Float>>> cache = new LruCache<>(256);

    @Override
    public void put(String key, ul2<? extends Object, ul2<Float, Float>> iconAndAnchor) {
        bj1.f(key, "key");
        bj1.f(iconAndAnchor, "iconAndAnchor");
        this.cache.put(key, (ul2<Object, ul2<Float, Float>>) iconAndAnchor);
    }

    @Override
    public ul2<Object, ul2<Float, Float>> get(String key) {
        bj1.f(key, "key");
        return this.cache.get(key);
    }
}
