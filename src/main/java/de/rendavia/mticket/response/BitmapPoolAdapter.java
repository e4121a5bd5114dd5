/*
 * Lets the GIF decoder borrow and return frame bitmaps through a Glide BitmapPool, so frames can
 * be reused instead of allocated anew.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

class BitmapPoolAdapter implements GifDecoder.BitmapProvider {
    private final BitmapPool dispatcher;

    public BitmapPoolAdapter(BitmapPool dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override // de.rendavia.mticket.response.GifDecoder.BitmapProvider
    public void release(Bitmap bitmap) {
        // put returns false when the pool refuses the bitmap; it is then recycled so its pixels
        // are freed right away.
        if (!this.dispatcher.put(bitmap)) {
            bitmap.recycle();
        }
    }

    @Override // de.rendavia.mticket.response.GifDecoder.BitmapProvider
    public Bitmap obtain(int width, int height, Bitmap.Config config) {
        return this.dispatcher.get(width, height, config);
    }
}
