package de.rendavia.mticket.response;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LRU cache.
 */
public class LruCache2<T, Y> {

    /**
     * Access-order map: reads move entries to the tail, so the head is always the least recently
     * used.
     */
    private final LinkedHashMap<T, Y> map = new LinkedHashMap<>(100, 0.75f, true);
    private int currentSize = 0;
    private int maxSize;

    /**
     * @param size The maximum size of the cache, the units must match the units used
     *             in {@link #sizeOf}.
     */
    public LruCache2(int size) {
        this.maxSize = size;
    }

    /**
     * Trims the current cache size to the maximum size.
     */
    private void trimToMaxSize() {
        trimToSize(maxSize);
    }

    /**
     * Clears all the items from the cache.
     */
    public void evictAll() {
        trimToSize(0);
    }

    /**
     * Returns the item in the cache for the given key or null if no such item exists.
     *
     * @param key The key to check.
     * @return The item in the cache for the given key or null.
     */
    public Y get(T key) {
        return map.get(key);
    }

    /**
     * @return The total size of all items currently in the cache.
     */
    public int size() {
        return currentSize;
    }

    /**
     * Adds the given item to the cache with the given key.
     * <p>
     * Adds the given item to the cache with the given key and returns any previous entry for the
     * given key that may have already been in the cache.
     *
     * @param key  The key to add the item at.
     * @param item The item to add.
     */
    public Y put(T key, Y item) {
        // An item whose size reaches maxSize is never stored; it is reported removed at once. With
        // default sizes of 1, a maxSize of 1 keeps nothing.
        if (sizeOf(item) >= maxSize) {
            entryRemoved(key, item);
            return null;
        }
        Y result = map.put(key, item);
        if (item != null) {
            currentSize += sizeOf(item);
        }
        // Replacing a key subtracts the old item's size, so the total counts each key once.
        if (result != null) {
            currentSize -= sizeOf(result);
        }
        // Trimming after insertion may evict entries and report them through entryRemoved.
        trimToMaxSize();
        return result;
    }

    /**
     * Removal does not call entryRemoved.
     */
    public Y remove(T key) {
        Y value = map.remove(key);
        if (value != null) {
            currentSize -= sizeOf(value);
        }
        return value;
    }

    /**
     * Removes the least recently used items from the cache until the current size is no larger
     * than the given size.
     *
     * @param size The size the cache should not exceed.
     */
    protected void trimToSize(int size) {
        Map.Entry<T, Y> last;
        while (currentSize > size) {
            // The first entry is the least recently accessed because of access ordering.
            last = map.entrySet().iterator().next();
            final Y value = last.getValue();
            currentSize -= sizeOf(value);
            final T key = last.getKey();
            map.remove(key);
            entryRemoved(key, value);
        }
    }

    /**
     * Default counts entries; subclasses must return a stable size per item or currentSize drifts.
     */
    protected int sizeOf(Y item) {
        return 1;
    }

    protected void entryRemoved(T key, Y oldValue) {
        // Do nothing.
    }
}
