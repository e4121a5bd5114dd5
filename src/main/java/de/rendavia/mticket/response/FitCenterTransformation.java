package de.rendavia.mticket.response;

import android.graphics.Bitmap;

public class FitCenterTransformation extends BitmapTransform {
    public FitCenterTransformation(Dispatcher bitmapPool) {
        super(bitmapPool);
    }

    @Override
    protected Bitmap transform(Dispatcher pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(toTransform, pool, outWidth, outHeight);
    }

    @Override
    public String getId() {
        // This id identifies the transformation's output. A different string stops earlier results
        // keyed by it from matching.
        return "FitCenter.com.bumptech.glide.load.resource.bitmap";
    }
}
