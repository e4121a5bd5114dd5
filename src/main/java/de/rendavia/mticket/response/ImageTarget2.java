/*
 * Base image-load target whose callbacks all default to doing nothing; subclasses override only
 * the ones they need.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.MainThread;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.Continuation;
import coil.size.Size;

public abstract class ImageTarget2 {

    /**
     * Private, so subclasses must go through the marker constructor.
     */
    private ImageTarget2() {
    }

    public ImageTarget2(DefaultConstructorMarker marker) {
        this();
    }

    @MainThread
    public void onClear() {
    }

    @MainThread
    public Object onStart(Placeholder placeholder, Continuation<? super Unit> continuation) {
        // Returns Unit immediately, so the default never suspends.
        return Unit.INSTANCE;
    }

    @MainThread
    public Object onSuccess(SuccessResult result, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public Size getSize() {
        return null;
    }

    @MainThread
    public void applyBitmap(Drawable drawable, Bitmap bitmap) {
    }
}
