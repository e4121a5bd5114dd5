/*
 * Draws one bitmap scaled to fill the drawable's bounds. Bitmap, paint and target density live in
 * a BitmapState that drawables made from the same constant state share. The constructor derives
 * the intrinsic size from the bitmap scaled to the target density. A bounds change marks the
 * destination rectangle dirty, and the next draw recomputes it. Alpha and colour filter edits go
 * to the state's paint, so mutate must come first when other drawables share that state. The
 * animation methods do nothing.
 */
package de.rendavia.mticket.response;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import java.util.Objects;

/**
 * A Drawable implementation that draws a bitmap stretched to fill its bounds.
 */
public class ScaledBitmapDrawable extends AnimatedDrawable {
    /**
     * Destination rectangle for the bitmap. draw recomputes it only when boundsDirty is set.
     */
    private final Rect destRect = new Rect();
    private BitmapState bitmapState;
    private int intrinsicWidth;
    private int intrinsicHeight;
    private boolean mutated;
    private boolean boundsDirty;

    public ScaledBitmapDrawable(Resources res, Bitmap bitmap) {
        this(res, new BitmapState(bitmap));
    }

    public Bitmap getBitmap() {
        return bitmapState.bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        if (boundsDirty) {
            // 119 = Gravity.FILL
            Gravity.apply(119, intrinsicWidth, intrinsicHeight, getBounds(), destRect);

            boundsDirty = false;
        }

        Bitmap bitmap = this.bitmapState.bitmap;
        Paint paint = this.bitmapState.paint;
        canvas.drawBitmap(bitmap, null, this.destRect, paint);
    }

    @Override
    public ConstantState getConstantState() {
        return bitmapState;
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public int getOpacity() {
        Bitmap bitmap = this.bitmapState.bitmap;
        // Opaque only when a bitmap exists, it has no alpha channel and the paint alpha is at
        // least 255. Any other case reports translucent.
        return bitmap != null && !bitmap.hasAlpha() && this.bitmapState.paint.getAlpha() >= 255 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }

    /**
     * Mutating makes sure the underlying bitmap & paint is not shared between caller.
     */
    @Override
    public Drawable mutate() {
        // The mutated flag means the state is copied only once, however often mutate is called.
        if (!mutated && super.mutate() == this) {
            // The private copy keeps the bitmap and target density but starts from the shared
            // default paint.
            bitmapState = new BitmapState(bitmapState);
            mutated = true;
        }

        return this;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        boundsDirty = true;
    }

    @Override
    public void setAlpha(int alpha) {
        // Skipping an unchanged alpha avoids allocating a private paint and a needless redraw.
        if (bitmapState.paint.getAlpha() != alpha) {
            this.bitmapState.setAlpha2(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.bitmapState.setColorFilter2(colorFilter);
        invalidateSelf();
    }

    ScaledBitmapDrawable(Resources res, BitmapState state) {
        this.bitmapState = (BitmapState) Objects.requireNonNull(state, "BitmapState must not be null");

        int targetDensity;
        if (res != null) {
            // With resources, the display density becomes the target, falling back to 160 when the
            // display reports 0. It is also written into the passed state, which other drawables
            // may share. For example, a 100 px wide bitmap with density 160 reaches an intrinsic
            // width of 200 at target 320.
            targetDensity = res.getDisplayMetrics().densityDpi;
            if (targetDensity == 0) {
                targetDensity = 160;
            }

            state.targetDensity = targetDensity;
        } else {
            // Without resources, as from newDrawable(), the density already stored in the state is
            // reused.
            targetDensity = this.bitmapState.targetDensity;
        }

        this.intrinsicWidth = this.bitmapState.bitmap.getScaledWidth(targetDensity);
        this.intrinsicHeight = this.bitmapState.bitmap.getScaledHeight(targetDensity);
    }

    // Animation is not supported; these are no-ops

    @Override
    public boolean isAnimating() {
        return false;
    }

    @Override
    public void setLoopCount(int loopCount) {}

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void start() {}

    @Override
    public void stop() {}

    /**
     * Shared state holding the {@link Bitmap}, its {@link Paint} and the target density.
     */
    static class BitmapState extends ConstantState {
        /**
         * Default paint shared by all states until one needs its own. ensurePaint swaps in a new
         * paint before any edit, so this shared instance is never changed.
         */
        private static final Paint DEFAULT_PAINT = new Paint(6);
        final Bitmap bitmap;
        int targetDensity;
        Paint paint;

        {
            this.paint = DEFAULT_PAINT;
        }

        public BitmapState(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        void ensurePaint() {
            if (DEFAULT_PAINT == this.paint) {
                this.paint = new Paint(6);
            }

        }

        void setAlpha2(int alpha) {
            this.ensurePaint();
            this.paint.setAlpha(alpha);
        }

        void setColorFilter2(ColorFilter colorFilter) {
            this.ensurePaint();
            this.paint.setColorFilter(colorFilter);
        }

        @Override
        public Drawable newDrawable() {
            return new ScaledBitmapDrawable((Resources) null, this);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new ScaledBitmapDrawable(res, this);
        }

        BitmapState(BitmapState state) {
            this(state.bitmap);
            this.targetDensity = state.targetDensity;
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }

}
