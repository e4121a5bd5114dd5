/*
 * Looks up transformed images in two memory caches and counts every hit as a new reference to its
 * value.
 */
package de.rendavia.mticket.response;

import coil.memory.StrongMemoryCache;

public final class CompositeMemoryCache {
    private final ReferenceCounter referenceCounter;
    private final StrongMemoryCache strongMemoryCache;
    private final ImageCacheCallback weakMemoryCache;

    public CompositeMemoryCache(ReferenceCounter referenceCounter, StrongMemoryCache strongMemoryCache, ImageCacheCallback weakMemoryCache) {
        Intrinsics.checkNotNullParameter(referenceCounter, "referenceCounter");
        Intrinsics.checkNotNullParameter(strongMemoryCache, "strongMemoryCache");
        Intrinsics.checkNotNullParameter(weakMemoryCache, "weakMemoryCache");
        this.referenceCounter = referenceCounter;
        this.strongMemoryCache = strongMemoryCache;
        this.weakMemoryCache = weakMemoryCache;
    }

    /**
     * A null spec returns null without touching either cache. A miss in both caches returns null
     * and leaves the counter unchanged, while a hit from either cache increments the counter once
     * for its value.
     */
    public final CacheValue.Hit get(TransformationSpec spec) {
        if (spec == null) {
            return null;
        }
        // The strong cache is consulted first, then the weak one
        CacheValue.Hit hit = this.strongMemoryCache.get(spec);
        if (hit == null) {
            hit = this.weakMemoryCache.lookup(spec);
        }
        if (hit != null) {
            this.referenceCounter.increment(hit.getValue());
        }
        return hit;
    }
}
