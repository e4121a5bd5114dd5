/*
 * Caches an icon object together with its anchor pair under a string key. The LruCache holds at
 * most 256 entries and evicts the least recently used entry when a put would exceed that.
 */
package de.rendavia.mticket.response;

import androidx.collection.LruCache;
import kotlin.Pair;

public final class MarkerIconCache implements IconCache {

    private final LruCache<String, Pair<Object, Pair<Float, Float>>> cache = new LruCache<>(256);

    @Override
    public void put(String key, Pair<? extends Object, Pair<Float, Float>> iconAndAnchor) {
        Intrinsics.f(key, "key");
        Intrinsics.f(iconAndAnchor, "iconAndAnchor");
        this.cache.put(key, (Pair<Object, Pair<Float, Float>>) iconAndAnchor);
    }

    @Override
    public Pair<Object, Pair<Float, Float>> get(String key) {
        Intrinsics.f(key, "key");
        // A key that is missing or already evicted returns null, so callers must build the icon
        // again and put it back.
        return this.cache.get(key);
    }
}
