/*
 * Pools bitmaps for reuse, keyed only by their allocation size in bytes. entries holds the pooled
 * bitmaps grouped by size, and sizes counts how many bitmaps each size has, giving an ordered view
 * of the available sizes. putBitmap adds to both structures, while getBitmap and createBitmap take
 * a bitmap out and lower its count. createBitmap also reconfigures a reused bitmap to the
 * requested width, height and config.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;

import androidx.annotation.Px;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

import java.util.TreeMap;
import kotlin.jvm.internal.DefaultConstructorMarker;

@RequiresApi(19)
@VisibleForTesting
public final class SizeStrategy implements BitmapCache {
    private final MultiValueLinkedMap<Integer, Bitmap> entries = new MultiValueLinkedMap<>();
    /**
     * Invariant: a size stays a key here only while its count is at least one.
     */
    private final TreeMap<Integer, Integer> sizes = new TreeMap<>();

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private final void decrementSizeCount(int i) {
        int iIntValue = ((Number) MapBuilder.getValue(this.sizes, Integer.valueOf(i))).intValue();
        // Removing the last bitmap of a size drops the key outright, so ceilingKey in createBitmap
        // never lands on a size with a count of zero.
        if (iIntValue == 1) {
            this.sizes.remove(Integer.valueOf(i));
        } else {
            this.sizes.put(Integer.valueOf(i), Integer.valueOf(iIntValue - 1));
        }
    }

    @Override
    public Bitmap getBitmap() {
        Bitmap bitmapF = this.entries.removeLast();
        if (bitmapF != null) {
            decrementSizeCount(bitmapF.getAllocationByteCount());
        }
        return bitmapF;
    }

    @Override
    public Bitmap createBitmap(@Px int width, @Px int height, Bitmap.Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        int iA = BitmapSizes.INSTANCE.allocationByteCount(width, height, config);
        // reuse a larger pooled size only if it is at most four times the requested one
        Integer numCeilingKey = this.sizes.ceilingKey(Integer.valueOf(iA));
        // Example: a 1000-byte request with pooled sizes 1500 and 5000 takes 1500, since 1500 <=
        // 4000. With only 5000 pooled, the request stays at 1000 and the lookup uses that exact
        // size.
        if (numCeilingKey != null) {
            if (!(numCeilingKey.intValue() <= iA * 4)) {
                numCeilingKey = null;
            }
            if (numCeilingKey != null) {
                iA = numCeilingKey.intValue();
            }
        }
        Bitmap bitmapG = this.entries.removeLast(Integer.valueOf(iA));
        if (bitmapG != null) {
            decrementSizeCount(iA);
            // The chosen size is never below the requested byte count, which reconfigure needs to
            // fit the new dimensions.
            bitmapG.reconfigure(width, height, config);
        }
        return bitmapG;
    }

    @Override
    public void putBitmap(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        int allocationSize = BitmapKt.getAllocationSize(bitmap);
        this.entries.put(Integer.valueOf(allocationSize), bitmap);
        TreeMap<Integer, Integer> treeMap = this.sizes;
        Integer num = treeMap.get(Integer.valueOf(allocationSize));
        treeMap.put(Integer.valueOf(allocationSize), Integer.valueOf(num == null ? 1 : num.intValue() + 1));
    }

    @Override
    public String getBitmapKey(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // A key is the byte count in brackets, for example "[4000]".
        return "[" + BitmapKt.getAllocationSize(bitmap) + "]";
    }

    @Override
    public String getKey(@Px int width, @Px int height, Bitmap.Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        return "[" + BitmapSizes.INSTANCE.allocationByteCount(width, height, config) + "]";
    }

    @Override
    public String toString() {
        return "SizeStrategy: entries=" + this.entries + ", sizes=" + this.sizes;
    }
}
