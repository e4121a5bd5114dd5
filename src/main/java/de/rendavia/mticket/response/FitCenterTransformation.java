/*
 * Glide bitmap transformation that scales an image to fit inside the target width and height,
 * keeping its aspect ratio and centring it, using bitmaps from the given pool.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class FitCenterTransformation extends BitmapTransformation {
    public FitCenterTransformation(BitmapPool bitmapPool) {
        super(bitmapPool);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The work is done by Glide's TransformationUtils.fitCenter, which draws into a bitmap
        // from the pool.
        return TransformationUtils.fitCenter(toTransform, pool, outWidth, outHeight);
    }

    @Override
    public String getId() {
        // The fixed id is the same for every instance, so Glide treats all of them as the same
        // transformation when caching.
        return "FitCenter.com.bumptech.glide.load.resource.bitmap";
    }
}
