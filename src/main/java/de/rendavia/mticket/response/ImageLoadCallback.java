package de.rendavia.mticket.response;

import android.graphics.Bitmap;

/**
 * Forwards a loaded bitmap to the wrapped function.
 */
public final class ImageLoadCallback implements Presenter.BitmapCallback {
    final Function1<Bitmap, UnitValue> callback;

    ImageLoadCallback(final Function1<? super Bitmap, UnitValue> callback) {
        this.callback = (Function1<Bitmap, UnitValue>) callback;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        this.callback.invoke(bitmap);
    }
}
