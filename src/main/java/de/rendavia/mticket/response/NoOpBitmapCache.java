/*
 * Provides one shared image cache callback that caches nothing: lookups always miss, stores and
 * status changes are ignored, and no bitmap is ever accepted as valid.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;

public final class NoOpBitmapCache implements ImageCacheCallback {
    public static final NoOpBitmapCache instance = new NoOpBitmapCache();

    private NoOpBitmapCache() {
    }

    @Override
    public CacheValue.Hit lookup(TransformationSpec key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public void onStatusChanged(int level) {
    }

    @Override
    public void store(TransformationSpec key, Bitmap bitmap, boolean flag, int size) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
    }

    @Override
    public boolean isValid(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // Returning false rejects every bitmap, so callers can never reuse one from here.
        return false;
    }
}
