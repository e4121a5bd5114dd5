package de.rendavia.mticket.response;

import android.graphics.Bitmap;

/**
 * Decodes a GIF frame from a given {@link GifSource} and returns it as a
 * {@link Stream} of {@link Bitmap}.
 */
class GifFrameBitmapDecoder implements DataFetcher<GifSource, Bitmap> {

    private final Dispatcher bitmapPool;

    public GifFrameBitmapDecoder(Dispatcher bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public String getId() {
        // Fixed id string; changing it changes the cache key for decoded frames.
        return "GifFrameResourceDecoder.com.bumptech.glide.load.resource.gif";
    }

    @Override
    public Stream<Bitmap> loadResource(GifSource gifSource, int width, int height) {
        return GifFrames.decode(gifSource.openStream(), bitmapPool);
    }

}
