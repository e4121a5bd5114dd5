/*
 * A bitmap pool that never stores anything. Every request allocates a new bitmap, and every bitmap
 * handed back is recycled at once. Hardware configs are refused in get, getDirty and
 * getDirtyOrNull, because a mutable bitmap cannot use them.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import coil.bitmap.BitmapPool;

public final class NonHardwareBitmapPool implements BitmapPool {
    private final void ensureNotHardware(final Bitmap.Config config) {
	if (BitmapConfigs.isHardware(config)) {
	    throw new IllegalArgumentException("Cannot create a mutable hardware bitmap.".toString());
	}
    }

    /**
     * Nothing is retained, so there is nothing to trim.
     */
    @Override
    public void trimMemory(final int trimMemorySize) {
    }

    @Override
    public Bitmap get(final int width, final int height, final Bitmap.Config config) {
	Intrinsics.checkNotNullParameter(config, "config");
	return getDirty(width, height, config);
    }

    /**
     * Recycling happens at once, so a caller must not draw or reuse a bitmap after passing it
     * here.
     */
    @Override
    public void put(final Bitmap bitmap) {
	Intrinsics.checkNotNullParameter(bitmap, "bitmap");
	bitmap.recycle();
    }

    /**
     * get delegates here, so both paths allocate a new bitmap on each call rather than handing out
     * an earlier one.
     */
    @Override
    public Bitmap getDirty(final int width, final int height, final Bitmap.Config config) {
	Intrinsics.checkNotNullParameter(config, "config");
	ensureNotHardware(config);
	final Bitmap createBitmap = Bitmap.createBitmap(width, height, config);
	Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(width, height, config)");
	return createBitmap;
    }

    @Override
    public Bitmap getOrNull(final int width, final int height, final Bitmap.Config config) {
	Intrinsics.checkNotNullParameter(config, "config");
	// Nothing is pooled, so there is never a bitmap to reuse.
	return null;
    }

    /**
     * This still rejects a hardware config, so a bad config fails the same way as in getDirty even
     * though no bitmap is returned.
     */
    @Override
    public Bitmap getDirtyOrNull(final int width, final int height, final Bitmap.Config config) {
	Intrinsics.checkNotNullParameter(config, "config");
	ensureNotHardware(config);
	return null;
    }

    /**
     * Empty because the pool holds no bitmaps.
     */
    @Override
    public void clear() {
    }
}
