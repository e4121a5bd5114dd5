/*
 * Turns a bitmap or a drawable resource id into an image object whose type is left to the
 * implementation.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;

public interface ImageConverter {
    Object convertBitmap(Bitmap bitmap);

    Object createImageFromResource(@DrawableRes int i);
}
