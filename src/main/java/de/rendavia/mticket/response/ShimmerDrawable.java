/*
 * Paints a horizontal two-colour gradient, mirrored without end, that slides right over time as a
 * shimmer. onBoundsChange builds the gradient shader and a TimeAnimator drives onTimeUpdate, which
 * moves the offset and redraws. draw clips to the bounds and shifts the paint by that offset.
 * start and stop control the animator, and bounds must be set before drawing so the paint has a
 * shader.
 */
package de.rendavia.mticket.response;

import android.animation.TimeAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.vallato.ui.R;

public final class ShimmerDrawable extends Drawable implements Animatable, TimeAnimator.TimeListener {
    private final TimeAnimator animator;
    private final Context context;
    private final Paint gradientPaint;
    private float offset;
    private final float speed;

    public ShimmerDrawable(float speed, Context context) {
        super();
        Intrinsics.checkNotNull(context, "context");
        this.speed = speed;
        this.context = context;
        this.gradientPaint = new Paint();
        this.animator = new TimeAnimator();
        this.animator.setTimeListener(this);
        // A duration of Long.MAX_VALUE lets the animator run until stop cancels it.
        this.animator.setDuration(Long.MAX_VALUE);
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNull(canvas, "canvas");
        // Clipping comes before the translation, so the shifted paint fills only the drawable's
        // own bounds.
        canvas.clipRect(getBounds());
        canvas.translate(this.offset, 0f);
        canvas.drawPaint(this.gradientPaint);
    }

    @Override
    public boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        Intrinsics.checkNotNull(bounds, "bounds");
        // The gradient spans 85% of bounds.right, with bounds.right 200 giving 170 pixels, and
        // MIRROR tiling keeps the shifted paint free of seams.
        this.gradientPaint.setShader(new LinearGradient(0f, 0f, bounds.right * 0.85f, 0f, ContextCompat.getColor(this.context, R.color.login_button_gradient_start_color), ContextCompat.getColor(this.context, R.color.login_button_gradient_end_color), Shader.TileMode.MIRROR));
    }

    @Override
    public void onTimeUpdate(TimeAnimator animation, long totalTime, long deltaTime) {
        Intrinsics.checkNotNull(animation, "animation");
        // totalTime is in milliseconds since the start, so speed is in pixels per second: speed
        // 300 after 500 ms gives an offset of 150.
        this.offset = (this.speed * totalTime) / 1000;
        invalidateSelf();
    }

    @Override
    public void start() {
        this.animator.start();
    }

    @Override
    public void stop() {
        // Cancelling keeps the last offset, so the gradient stays where it stopped.
        this.animator.cancel();
    }

    @Override
    public int getOpacity() {
        // PixelFormat.TRANSLUCENT
        return -3;
    }

    /**
     * Alpha and colour filter are ignored; the paint never changes.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }
}
