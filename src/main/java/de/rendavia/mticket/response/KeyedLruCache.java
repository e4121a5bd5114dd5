/*
 * Caches values under a key plus a width and height, using pooled CacheKey objects to find
 * entries. get borrows a key from the static pool only for the lookup and returns it at once. put
 * hands a key to the cache, and the entryRemoved override gives that key back to the pool.
 */
package de.rendavia.mticket.response;

import java.util.Queue;
import com.bumptech.glide.util.Util;

public class KeyedLruCache<A, B> {
    private final LruCache2<CacheKey<A>, B> cache;

    public KeyedLruCache(int i) {
        this.cache = new LruCache2<CacheKey<A>, B>(i) {

            @Override
            protected void entryRemoved(CacheKey<A> cacheKey, B b) {
                cacheKey.recycle();
            }
        };
    }

    public B get(A a, int i, int i2) {
        CacheKey<A> obtain = CacheKey.obtain(a, i, i2);
        B b = this.cache.get(obtain);
        // The lookup key is not stored in the cache, so it can go back to the pool right away.
        obtain.recycle();
        return b;
    }

    public void put(A a, int i, int i2, B b) {
        this.cache.put(CacheKey.obtain(a, i, i2), b);
    }

    static final class CacheKey<A> {
        /**
         * One pool is shared by all caches, and every access to it is synchronized on the queue.
         */
        private static final Queue<CacheKey<?>> pool = Util.createQueue(0);
        private int height;
        private A key;
        private int width;

        private CacheKey() {
        }

        static <A> CacheKey<A> obtain(A a, int i, int i2) {
            CacheKey<A> cacheKey;
            synchronized (pool) {
                cacheKey = (CacheKey) pool.poll();
            }
            if (cacheKey == null) {
                cacheKey = new CacheKey<>();
            }
            cacheKey.init(a, i, i2);
            return cacheKey;
        }

        private void init(A a, int i, int i2) {
            this.key = a;
            this.width = i;
            this.height = i2;
        }

        public void recycle() {
            synchronized (pool) {
                pool.offer(this);
            }
        }

        public boolean equals(Object obj) {
            if (!(obj instanceof CacheKey)) {
                return false;
            }
            CacheKey cacheKey = (CacheKey) obj;
            // The key object must be non-null, because both equals and hashCode call methods on
            // it.
            if (this.width == cacheKey.width && this.height == cacheKey.height && this.key.equals(cacheKey.key)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // For example, height 3, width 2 and a key hashing to h give (3 * 31 + 2) * 31 + h =
            // 2945 + h.
            return (((this.height * 31) + this.width) * 31) + this.key.hashCode();
        }
    }
}
