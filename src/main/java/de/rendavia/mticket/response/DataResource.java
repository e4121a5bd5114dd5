/*
 * Adapts an ImageResourceHolder to Glide's Resource interface so Glide can measure and release it.
 * getSize comes from the holder, and recycle frees whichever of the holder's bitmap and GIF
 * resources is present.
 */
package de.rendavia.mticket.response;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import android.graphics.Bitmap;

import java.util.Objects;
import com.bumptech.glide.load.engine.Resource;

public class DataResource implements Resource<ImageResourceHolder> {
    private final ImageResourceHolder data;

    public DataResource(ImageResourceHolder data) {
        // A null holder fails here with NullPointerException, so get, getSize and recycle never
        // see null.
        this.data = (ImageResourceHolder) Objects.requireNonNull(data, "Data must not be null");
    }

    @Override
    public ImageResourceHolder get() {
        return this.data;
    }

    @Override
    public int getSize() {
        return this.data.getSize();
    }

    @Override
    public void recycle() {
        // Each resource may be absent and is checked on its own. A holder carrying both has both
        // recycled.
        Resource<Bitmap> bitmapResource = this.data.getBitmapResource();
        if (bitmapResource != null) {
            bitmapResource.recycle();
        }
        Resource<GifDrawable> gifResource = this.data.getGifResource();
        if (gifResource != null) {
            gifResource.recycle();
        }
    }
}
