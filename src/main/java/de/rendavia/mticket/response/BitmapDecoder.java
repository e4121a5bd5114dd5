/*
 * Turns an in-memory Bitmap into a drawable result without any decoding step, by wrapping it in a
 * BitmapDrawable built with the caller's resources.
 */
package de.rendavia.mticket.response;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapDecoder implements ImageFetcher<Bitmap> {
    @Override
    public Object load(ResourcePool pool, Bitmap bitmap, BaseParcelable size, Logger2 context, Completion<? super GuardedBase> completion) {
        Resources resources = context.getContext().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // The pool and size arguments are not used, and the result is tagged with
        // DataSourceType.MEMORY.
        return new DrawableResult(new BitmapDrawable(resources, bitmap), false, DataSourceType.MEMORY);
    }

    @Override
    public boolean isSupported(Bitmap data) {
        return ImageFetcher.Defaults.isValid(this, data);
    }

    @Override
    public String getTitle(Bitmap data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Always returns null, so no title is ever derived from a bitmap.
        return null;
    }
}
