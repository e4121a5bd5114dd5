/*
 * Contract for a suspending bitmap transform that gets a Coil bitmap pool and a continuation, plus
 * a key string.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import kotlin.coroutines.Continuation;
import coil.bitmap.BitmapPool;

public interface BitmapTransformer {
    Object transform(BitmapPool pool, Bitmap in, BaseParcelable logEvent, Continuation<? super Bitmap>  frame);

    String key();
}
