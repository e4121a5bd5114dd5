/*
 * Converts a bitmap, or a drawable resource loaded through the stored context, into the object
 * returned by BitmapDescriptorHolder.fromBitmap, as the ImageConverter contract requires.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;

public final class BitmapCodeReader implements ImageConverter {
    private final Context context;

    public BitmapCodeReader(Context context) {
        Intrinsics.f(context, "context");
        this.context = context;
    }

    @Override
    public Object convertBitmap(Bitmap bitmap) {
        Intrinsics.f(bitmap, "bitmap");
        // A NullPointerException during conversion yields null instead of propagating, so callers
        // must handle a null result.
        try {
            return BitmapDescriptorHolder.fromBitmap(bitmap);
        } catch (NullPointerException e) {
            return null;
        }
    }

    @Override
    public Object createImageFromResource(@DrawableRes int resId) {
        // The same null-on-NullPointerException rule covers failures while loading the drawable.
        try {
            return BitmapDescriptorHolder.fromBitmap(DrawableLoader.loadDrawable(this.context, resId));
        } catch (NullPointerException e) {
            return null;
        }
    }
}
