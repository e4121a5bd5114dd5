/*
 * Chooses the ImageTarget that writes a loaded resource of the requested class into the given
 * ImageView.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageTargetFactory {
    public <Z> ImageTarget<Z> buildTarget(ImageView imageView, Class<Z> cls) {
        // The checks run in this order: any CustomImageResource subtype, then exactly Bitmap, then
        // any Drawable subtype. For example, BitmapDrawable gets a DrawableImageTarget. Any other
        // class throws IllegalArgumentException.
        if (CustomImageResource.class.isAssignableFrom(cls)) {
            return (ImageTarget<Z>) new CustomImageTarget(imageView);
        }
        if (Bitmap.class.equals(cls)) {
            return (ImageTarget<Z>) new BitmapImageTarget(imageView);
        }
        if (Drawable.class.isAssignableFrom(cls)) {
            return (ImageTarget<Z>) new DrawableImageTarget(imageView);
        }
        throw new IllegalArgumentException("Unhandled class: " + cls + ", try .as*(Class).transcode(ResourceTranscoder)");
    }
}
