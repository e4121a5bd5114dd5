package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;

/**
 * Decodes a GIF frame from a given {@link GifSource} and returns it as a
 * {@link Resource} of {@link Bitmap}.
 */
class GifFrameBitmapDecoder implements DataFetcher<GifSource, Bitmap> {

    private final BitmapPool bitmapPool;

    public GifFrameBitmapDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public String getId() {
        // Fixed id string; changing it changes the cache key for decoded frames.
        return "GifFrameResourceDecoder.com.bumptech.glide.load.resource.gif";
    }

    @Override
    public Resource<Bitmap> loadResource(GifSource gifSource, int width, int height) {
        return GifFrames.decode(gifSource.openStream(), bitmapPool);
    }

}
