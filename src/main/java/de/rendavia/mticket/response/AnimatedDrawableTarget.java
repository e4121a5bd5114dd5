/*
 * Shows an AnimatedDrawable in an ImageView and drives its animation. onResourceReady may wrap the
 * resource, hands it to the parent target, keeps it, applies the loop count and starts it. onStart
 * and onStop then start or stop the kept drawable, and they do nothing before the first resource
 * arrives.
 */
package de.rendavia.mticket.response;

import android.graphics.drawable.Animatable;
import android.widget.ImageView;

public class AnimatedDrawableTarget extends DrawableImageViewTarget<AnimatedDrawable> {
    private AnimatedDrawable drawable;
    /**
     * This is -1 when the one-argument constructor is used, and it is passed unchanged to
     * setLoopCount.
     */
    private int loopCount;

    public AnimatedDrawableTarget(ImageView view) {
        this(view, -1);
    }

    public AnimatedDrawableTarget(ImageView view, int loopCount) {
        super(view);
        this.loopCount = loopCount;
    }

    @Override
    public void onResourceReady(AnimatedDrawable resource, TargetRequestListener<? super AnimatedDrawable> imageRequestListener) {
        AnimatedDrawable drawable = resource;
        if (!resource.isAnimating()) {
            int viewWidth = this.view.getWidth();
            int viewHeight = this.view.getHeight();
            // A zero view height makes this ratio infinite or NaN, so the near-square check below
            // fails and the resource is used unwrapped.
            float viewRatio = (float) viewWidth / viewHeight;
            // Dividing by 1.0f forces float math. For example, 102 by 100 gives 1.02, which is
            // within 0.05 of square, while 120 by 100 gives 1.2, which is not.
            float resourceRatio = (resource.getIntrinsicWidth() / 1.0f) / resource.getIntrinsicHeight();
            // Nearly square drawables in nearly square views are wrapped to the view's width
            if (Math.abs(viewRatio - 1.0f) <= 0.05f && Math.abs(resourceRatio - 1.0f) <= 0.05f) {
                drawable = new DrawableWrapper(resource, this.view.getWidth());
            }
        }
        super.onResourceReady(drawable, imageRequestListener);
        this.drawable = drawable;
        drawable.setLoopCount(this.loopCount);
        drawable.start();
    }

    @Override
    protected void setResource(AnimatedDrawable drawable) {
        this.view.setImageDrawable(drawable);
    }

    @Override
    public void onStart() {
        Animatable animatable = this.drawable;
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        Animatable animatable = this.drawable;
        if (animatable != null) {
            animatable.stop();
        }
    }
}
