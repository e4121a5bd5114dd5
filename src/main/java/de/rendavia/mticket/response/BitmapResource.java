package de.rendavia.mticket.response;

import android.graphics.Bitmap;

import java.util.Objects;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

/**
 * Bitmap resource that, when recycled, offers its bitmap back to the pool.
 */
public class BitmapResource implements Resource<Bitmap> {
    private final Bitmap bitmap;
    private final BitmapPool bitmapPool;

    public BitmapResource(Bitmap bitmap, BitmapPool dispatcher) {
        // Bitmap is checked first, so when both are null the bitmap message is the one thrown.
        Objects.requireNonNull(bitmap, "Bitmap must not be null");
        this.bitmap = bitmap;
        Objects.requireNonNull(dispatcher, "BitmapPool must not be null");
        this.bitmapPool = dispatcher;
    }

    /**
     * Returns a new {@link BitmapResource} wrapping the given {@link android.graphics.Bitmap} if
     * the Bitmap is non-null and null otherwise.
     *
     * @param bitmap     The Bitmap to wrap.
     * @param dispatcher The pool that is offered the bitmap when {@link #recycle()} is called.
     */
    public static BitmapResource wrap(Bitmap bitmap, BitmapPool dispatcher) {
        if (bitmap != null) {
            return new BitmapResource(bitmap, dispatcher);
        }
        return null;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        // Recomputed from the bitmap on each call.
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public void recycle() {
        // The bitmap is recycled only when the pool refuses it. Either way it must not be used
        // after this call.
        if (!bitmapPool.put(bitmap)) {
            bitmap.recycle();
        }
    }
}
