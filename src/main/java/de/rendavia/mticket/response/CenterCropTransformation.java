/*
 * Center-crops a decoded bitmap to the requested output size for Glide, drawing into a bitmap
 * taken from Glide's bitmap pool.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Center-crop transformation; a pooled target bitmap that ends up unused is returned to the pool
 * or recycled.
 */
public class CenterCropTransformation extends BitmapTransformation {

    public CenterCropTransformation(BitmapPool bitmapPool) {
        super(bitmapPool);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
                               int outWidth, int outHeight) {
        // Bitmap.getConfig can return null, so ARGB_8888 is used instead and the pool lookup
        // always gets a concrete config.
        Bitmap.Config config =
                toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(outWidth, outHeight, config);
        Bitmap transformed = TransformationUtils.centerCrop(result, toTransform, outWidth, outHeight);
        // centerCrop may return a bitmap other than the pooled one, and the pool may return null.
        // An unused pooled bitmap goes back to the pool, and is recycled if the pool refuses it.
        if (result != null && result != transformed && !pool.put(result)) {
            result.recycle();
        }
        return transformed;
    }

    @Override
    public String getId() {
        // This id is what Glide uses to tell this transformation apart in its cache keys. Changing
        // it makes earlier cached results stop matching.
        return "CenterCrop.com.bumptech.glide.load.resource.bitmap";
    }
}
