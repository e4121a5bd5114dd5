/*
 * Encodes an ImageResourceHolder to a stream by handing it to one of two encoders: the bitmap
 * encoder when the holder has a bitmap resource, otherwise the GIF encoder. getId joins both
 * delegates' ids into a single key.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;

import java.io.OutputStream;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class ImageEncoder implements ResourceEncoder<ImageResourceHolder> {
    private final ResourceEncoder<Bitmap> bitmapEncoder;
    private final ResourceEncoder<GifDrawable> sourceEncoder;
    private String cacheKey;

    public ImageEncoder(ResourceEncoder<Bitmap> bitmapEncoder, ResourceEncoder<GifDrawable> gifEncoder) {
        this.bitmapEncoder = bitmapEncoder;
        this.sourceEncoder = gifEncoder;
    }

    @Override
    public boolean encode(Resource<ImageResourceHolder> data, OutputStream os) {
        ImageResourceHolder holder = data.get();
        Resource<Bitmap> bitmapResource = holder.getBitmapResource();
        // A null bitmap resource is the only test; any holder without one goes down the GIF path
        // with whatever getGifResource returns.
        return bitmapResource != null
                ? this.bitmapEncoder.encode(bitmapResource, os)
                : this.sourceEncoder.encode(holder.getGifResource(), os);
    }

    @Override
    public String getId() {
        // Built once from both encoders' ids and reused afterwards.
        if (this.cacheKey == null) {
            // For example, ids "A" and "B" give "AB", bitmap encoder's id first.
            this.cacheKey = this.bitmapEncoder.getId() + this.sourceEncoder.getId();
        }
        return this.cacheKey;
    }
}
