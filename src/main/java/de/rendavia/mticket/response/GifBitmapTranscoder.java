/*
 * Turns a holder that carries a bitmap or a GIF resource into a single drawable resource. A
 * present bitmap goes through the wrapped bitmap transformer, and otherwise the holder's GIF
 * resource is returned unchanged.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.Resource;

public class GifBitmapTranscoder implements Transformer<ImageResourceHolder, AnimatedDrawable> {
    private final Transformer<Bitmap, BitmapDrawableWrapper> bitmapTranscoder;

    public GifBitmapTranscoder(Transformer<Bitmap, BitmapDrawableWrapper> transformer) {
        this.bitmapTranscoder = transformer;
    }

    @Override
    public Resource<AnimatedDrawable> transform(Resource<ImageResourceHolder> stream) {
        ImageResourceHolder imageResourceHolder = stream.get();
        Resource<Bitmap> bitmapResource = imageResourceHolder.getBitmapResource();
        // The bitmap takes precedence when both are set, and the unchecked casts pass each
        // resource on under the drawable result type.
        return bitmapResource != null
                ? (Resource<AnimatedDrawable>) (Resource) this.bitmapTranscoder.transform(bitmapResource)
                : (Resource<AnimatedDrawable>) (Resource) imageResourceHolder.getGifResource();
    }

    @Override
    public String getName() {
        return "GifBitmapWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
