/*
 * Renders a Drawable into a Bitmap with a requested config and size. A BitmapDrawable whose bitmap
 * already has the software form of the config and an acceptable size is returned directly.
 * Otherwise the drawable is mutated and its size is taken from its bitmap or its intrinsic size. A
 * pool bitmap of the computed size is then filled by drawing the drawable with temporary bounds,
 * which are restored afterwards.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.WorkerThread;
import coil.size.Scale;
import coil.size.Size;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class DrawableToBitmapConverter {
    private final BitmapPool bitmapPool;

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public DrawableToBitmapConverter(BitmapPool bitmapPool) {
        Intrinsics.checkNotNullParameter(bitmapPool, "bitmapPool");
        this.bitmapPool = bitmapPool;
    }

    private final boolean hasMatchingConfig(Bitmap input, Bitmap.Config config) {
        // Compares against the software form of config, the same config later requested from the
        // pool.
        return input.getConfig() == BitmapConfigs.toSoftwareConfig(config);
    }

    /**
     * True when inexact sizes are allowed or the target is OriginalSize. Otherwise the size
     * computed from the bitmap's own dimensions must equal the requested size.
     */
    private final boolean isSizeMatching(boolean inexactIsAllowed, Size size, Bitmap input, Scale scale) {
        if (inexactIsAllowed) {
            return true;
        }
        if (size instanceof OriginalSize) {
            return true;
        }
        return Intrinsics.areEqual(size, DecodeUtils.computePixelSize(input.getWidth(), input.getHeight(), size, scale));
    }

    @WorkerThread
    public final Bitmap toBitmap(Drawable drawable, Bitmap.Config config, Size size, Scale scale, boolean allowInexactSize) {
        Bitmap result;
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(scale, "scale");
        if (drawable instanceof BitmapDrawable) {
            result = ((BitmapDrawable) drawable).getBitmap();
            Intrinsics.checkNotNullExpressionValue(result, "bitmap");
            // The bitmap is reused only if both checks pass, and then the drawable's own bitmap is
            // returned rather than a new one.
            if (hasMatchingConfig(result, config) && isSizeMatching(allowInexactSize, size, result, scale)) {
                return result;
            }
        }
        // mutate() gives the drawable its own state, so the bounds changes below are not shared
        // with other drawables from the same source.
        Drawable mutatedDrawable = drawable.mutate();
        Intrinsics.checkNotNullExpressionValue(mutatedDrawable, "drawable.mutate()");
        // fall back to 512px when the drawable has no intrinsic size; a BitmapDrawable's size is
        // its bitmap's
        Bitmap source = mutatedDrawable instanceof BitmapDrawable ? ((BitmapDrawable) mutatedDrawable).getBitmap() : null;
        int intrinsicWidth = source != null ? source.getWidth() : mutatedDrawable.getIntrinsicWidth();
        // For example, a drawable reporting -1 as its intrinsic width is rendered 512 pixels wide
        // before fitting.
        if (intrinsicWidth <= 0) {
            intrinsicWidth = 512;
        }
        int intrinsicHeight = source != null ? source.getHeight() : mutatedDrawable.getIntrinsicHeight();
        if (intrinsicHeight <= 0) {
            intrinsicHeight = 512;
        }
        // The intrinsic size is fitted to the requested size according to scale, and the result is
        // the bitmap's dimensions.
        PixelSize bitmapSize = DecodeUtils.computePixelSize(intrinsicWidth, intrinsicHeight, size, scale);
        int width = bitmapSize.component1();
        int height = bitmapSize.component2();
        Bitmap bitmap = this.bitmapPool.get(width, height, BitmapConfigs.toSoftwareConfig(config));
        // The current bounds are saved so they can be put back after drawing.
        Rect bounds = mutatedDrawable.getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "bounds");
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        // Bounds from 0,0 to width,height make the drawing cover the whole bitmap.
        mutatedDrawable.setBounds(0, 0, width, height);
        mutatedDrawable.draw(new Canvas(bitmap));
        // Restores the caller's bounds so the drawable's layout elsewhere is unchanged.
        mutatedDrawable.setBounds(left, top, right, bottom);
        return bitmap;
    }
}
