/*
 * Adapts a Kotlin function that takes a Bitmap into AppImageLoader's BitmapCallback, passing each
 * loaded bitmap to it unchanged.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageLoadCallback implements AppImageLoader.BitmapCallback {
    final Function1<Bitmap, Unit> callback;

    ImageLoadCallback(final Function1<? super Bitmap, Unit> callback) {
        this.callback = (Function1<Bitmap, Unit>) callback;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        this.callback.invoke(bitmap);
    }
}
