/*
 * Pools bitmaps by byte size and config so that a request can reuse a pooled bitmap of the same or
 * a larger size. put files each bitmap in groupedMap under a pooled SizeConfigKey and raises a
 * per-config count for that size in sortedSizes. getBitmap asks findSizeKey for the smallest
 * counted size that fits, takes that bitmap from groupedMap, lowers its count and reconfigures it
 * to the requested shape. acquireDirty removes a bitmap from the end of groupedMap and lowers its
 * count too, so sortedSizes must stay in step with groupedMap across all three calls.
 */
package de.rendavia.mticket.response;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.NavigableMap;
import java.util.TreeMap;
import coil.bitmap.BitmapPoolStrategy;
import com.bumptech.glide.util.Util;

/**
 * A strategy for pooling {@link android.graphics.Bitmap}s that uses the {@link android.graphics.Bitmap}'s size and
 * {@link android.graphics.Bitmap.Config} as a key to match them to requested {@link android.graphics.Bitmap} dimensions.
 * If an exact match cannot be found, this class can also return the next larger {@link android.graphics.Bitmap}
 * (up to eight times the requested size) that matches one of the compatible {@link android.graphics.Bitmap.Config}s.
 */
@TargetApi(19)
public class BitmapSizeConfigStrategy implements BitmapPoolStrategy {

    /**
     * The null entry lets an ARGB_8888 request also take pooled bitmaps whose config is null; it
     * comes second, so a fitting ARGB_8888 size is tried first.
     */
    private static final Config[] argb8888Configs = new Config[] {Config.ARGB_8888, null};
    private static final Config[] rgb565Configs = new Config[] {Config.RGB_565};
    private static final Config[] argb4444Configs = new Config[] {Config.ARGB_4444};
    private static final Config[] alpha8Configs = new Config[] {Config.ALPHA_8};

    private final KeyPool keyPool = new KeyPool();
    private final LruGroupedMap<SizeConfigKey, Bitmap> groupedMap = new LruGroupedMap<>();
    /**
     * For each config, a sorted map from byte size to how many pooled bitmaps have that size; a
     * size stays in the map only while its count is at least one.
     */
    private final Map<Config, NavigableMap<Integer, Integer>> sortedSizes = new HashMap<>();

    /**
     * The config must be non-null here, since a switch on a null enum throws NullPointerException;
     * a config not listed matches only itself.
     */
    private static Config[] getCandidateConfigs(Config config) {
        switch (config) {
            case ARGB_8888:
                return argb8888Configs;
            case RGB_565:
                return rgb565Configs;
            case ARGB_4444:
                return argb4444Configs;
            case ALPHA_8:
                return alpha8Configs;
            default:
                return new Config[] {config};
        }
    }

    @Override
    public void put(Bitmap bitmap) {
        final int size = Util.getBitmapByteSize(bitmap);
        final SizeConfigKey key = keyPool.get(size, bitmap.getConfig());

        groupedMap.put(key, bitmap);

        // A size not yet counted starts at 1 and a repeat adds one, so putting two 40000-byte
        // ARGB_8888 bitmaps leaves 40000 mapped to 2.
        final NavigableMap<Integer, Integer> sizes = getSizesForConfig(bitmap.getConfig());
        final Integer current = sizes.get(key.size);
        sizes.put(key.size, current == null ? 1 : current + 1);
    }

    @Override
    public Bitmap getBitmap(int width, int height, Config config) {
        final int size = Util.getBitmapByteSize(width, height, config);
        SizeConfigKey key = keyPool.get(size, config);
        // findSizeKey may return key to the pool and hand back a different key, so only
        // possibleKey is used from here on.
        final SizeConfigKey possibleKey = findSizeKey(key, size, config);

        final Bitmap result = groupedMap.get(possibleKey);

        if (result != null) {
            // Decrement must be called before reconfigure.
            decrementSizeCount(Util.getBitmapByteSize(result), result.getConfig());
            // reconfigure needs a real config; a null-config bitmap can only be reached through an
            // ARGB_8888 request, so it takes that config.
            Config fixedConfig = result.getConfig() != null ? result.getConfig(): Config.ARGB_8888;
            result.reconfigure(width, height, fixedConfig);
        }
        return result;
    }

    @Override
    public Bitmap acquireDirty() {
        // Only a non-null result has a count to lower; when nothing is removed, no count changes.
        final Bitmap removed = groupedMap.removeLast();

        if (removed != null) {
            final int removedSize = Util.getBitmapByteSize(removed);

            decrementSizeCount(removedSize, removed.getConfig());
        }

        return removed;
    }

    /**
     * Lowers the count for one size under config and drops the size when it reaches zero, so
     * ceilingKey never offers a size with nothing pooled; the size must have been counted by put,
     * since unboxing a missing count throws.
     */
    private void decrementSizeCount(Integer removedSize, Config config) {
        final NavigableMap<Integer, Integer> sizes = getSizesForConfig(config);

        final Integer current = sizes.get(removedSize);
        if (current == 1) {
            sizes.remove(removedSize);
        } else {
            sizes.put(removedSize, current - 1);
        }
    }

    /**
     * Creates the per-config map lazily, including under a null config, so the lookups in
     * findSizeKey also leave empty maps behind.
     */
    private NavigableMap<Integer, Integer> getSizesForConfig(Config config) {
        NavigableMap<Integer, Integer> sizes = sortedSizes.get(config);
        if (sizes == null) {
            sizes = new TreeMap<>();
            sortedSizes.put(config, sizes);
        }

        return sizes;
    }

    /**
     * Example: a 100x100 ARGB_8888 request is 40000 bytes. With ARGB_8888 sizes {30000, 90000},
     * ceilingKey gives 90000, which is within 8 x 40000 = 320000, so the key becomes (90000,
     * ARGB_8888). With only 400000 pooled that size is too large, so the null config is tried
     * next; if nothing fits, the original key comes back unchanged.
     */
    private SizeConfigKey findSizeKey(SizeConfigKey key, int size, Config config) {
        SizeConfigKey result = key;
        for (Config possibleConfig : getCandidateConfigs(config)) {
            NavigableMap<Integer, Integer> sizesForPossibleConfig = getSizesForConfig(possibleConfig);
            Integer possibleSize = sizesForPossibleConfig.ceilingKey(size);
            if (possibleSize != null && possibleSize <= size * 8) {
                // An exact size and config match keeps the caller's key. Otherwise the old key
                // goes back to the pool before a new one is drawn, so the caller must not use the
                // old key afterwards.
                if (possibleSize != size || (possibleConfig == null
                        ? config != null : !possibleConfig.equals(config))) {
                    keyPool.recycle(key);
                    result = keyPool.get(possibleSize, possibleConfig);
                }
                // The loop stops at the first candidate config that has any fitting size, even
                // when a later config holds a closer one.
                break;
            }
        }
        return result;
    }

    @Override
    public String createKey(int width, int height, Config config) {
        int size = Util.getBitmapByteSize(width, height, config);
        return describeKey(size, config);
    }

    @Override
    public String getBitmapKey(Bitmap bitmap) {
        int size = Util.getBitmapByteSize(bitmap);
        return describeKey(size, bitmap.getConfig());
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return Util.getBitmapByteSize(bitmap);
    }

    /**
     * For example, 40000 bytes with ARGB_8888 gives "[40000](ARGB_8888)"; createKey and
     * getBitmapKey both use this format, so a request and a bitmap read alike.
     */
    private static String describeKey(int size, Config config) {
        return "[" + size + "](" + config + ")";
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder()
                .append("SizeConfigStrategy{")
                .append("groupedMap=")
                .append(groupedMap)
                .append(", sortedSizes=(");
        for (final Entry<Config, NavigableMap<Integer, Integer>> entry : sortedSizes.entrySet()) {
            sb.append(entry.getKey()).append('[').append(entry.getValue()).append("], ");
        }

        // The last entry leaves a trailing ", ", which is cut off; with no entries there is none,
        // and cutting would remove the "=(" of the prefix instead.
        if (!sortedSizes.isEmpty()) {
            sb.replace(sb.length() - 2, sb.length(), "");
        }

        return sb.append(")}").toString();
    }

    /**
     * A mutable key reused through KeyPool; equality and hash depend only on size and config, and
     * a null config equals only another null config.
     */
    static final class SizeConfigKey implements Poolable {
        private int size;
        private Config config;
        private final KeyPool owner;

        public SizeConfigKey(KeyPool pool) {
            this.owner = pool;
        }

        public void init(int size, Config config) {
            this.size = size;
            this.config = config;
        }

        @Override
        public boolean equals(Object o) {
            SizeConfigKey other = o instanceof SizeConfigKey ? (SizeConfigKey) o : null;
            return other instanceof SizeConfigKey && this.size == other.size && (this.config == null
                    ? other.config == null : this.config.equals(other.config));
        }

        @Override
        public int hashCode() {
            int result = this.size;
            // For example, size 40000 with a null config hashes to 31 * 40000 = 1240000.
            result = 31 * result + (this.config != null ? this.config.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return BitmapSizeConfigStrategy.describeKey(this.size, this.config);
        }

        @Override
        public void free() {
            // Hands this key back to the pool that created it.
            owner.recycle(this);
        }
    }

    static class KeyPool extends ObjectPool<SizeConfigKey> {
        KeyPool() {
        }

        @Override
        protected BitmapSizeConfigStrategy.SizeConfigKey create() {
            return new BitmapSizeConfigStrategy.SizeConfigKey(this);
        }

        /**
         * Whether obtain returns a fresh key or a reused one, init overwrites both fields, so no
         * earlier size or config carries over.
         */
        public BitmapSizeConfigStrategy.SizeConfigKey get(int size, Config config) {
            BitmapSizeConfigStrategy.SizeConfigKey result = obtain();
            result.init(size, config);
            return result;
        }
    }
}
