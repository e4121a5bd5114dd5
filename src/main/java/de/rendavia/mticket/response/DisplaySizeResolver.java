/*
 * Reports the device display size in pixels as a PixelSize, read from the display metrics of the
 * held context's resources. Equality and hash code depend only on the context, so two resolvers
 * built on the same context are interchangeable.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.util.DisplayMetrics;
import kotlin.coroutines.Continuation;

public final class DisplaySizeResolver implements SizeProvider {
    private final Context context;

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplaySizeResolver)) {
            return false;
        }
        if (!Intrinsics.b(this.context, ((DisplaySizeResolver) obj).context)) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        return this.context.hashCode();
    }

    @Override
    public String toString() {
        return "DisplaySizeResolver(context=" + this.context + ")";
    }

    public DisplaySizeResolver(Context context) {
        Intrinsics.f(context, "context");
        this.context = context;
    }

    @Override
    public Object resolveSize(Continuation<? super BaseParcelable> continuation) {
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        // The result is returned directly without suspending, so the continuation is unused; width
        // and height reflect the display configuration at the moment of the call.
        return new PixelSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }
}
