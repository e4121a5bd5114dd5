package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import kotlin.coroutines.Continuation;

public interface BitmapTransformer {
    Object transform(BitmapRecycler pool, Bitmap in, BaseParcelable logEvent, Continuation<? super Bitmap>  frame);

    String key();
}
