/*
 * Image-load target that registers each successfully loaded bitmap with a BitmapTracker.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BitmapReferenceCounter extends ImageTarget2 {
    private final BitmapTracker referenceCounter;

    public BitmapReferenceCounter(BitmapTracker bitmapTracker) {
        super(null);
        Intrinsics.checkNotNullParameter(bitmapTracker, "referenceCounter");
        this.referenceCounter = bitmapTracker;
    }

    /**
     * Only a BitmapDrawable that holds a non-null bitmap is tracked, always with false as the
     * second argument. Any other drawable type is ignored. Unit is returned directly, so this call
     * never suspends.
     */
    @Override
    public Object onSuccess(SuccessResult successResult, Continuation<? super Unit> continuation) {
        BitmapTracker bitmapTracker = this.referenceCounter;
        Drawable drawable = successResult.getDrawable();
        Bitmap bitmap = null;
        BitmapDrawable bitmapDrawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
        if (bitmapDrawable != null) {
            bitmap = bitmapDrawable.getBitmap();
        }
        if (bitmap != null) {
            bitmapTracker.track(bitmap, false);
        }
        return Unit.INSTANCE;
    }
}
