/*
 * Wraps an AnimatedDrawable so that it reports a fixed square intrinsic size, while drawing,
 * animation, alpha, filters and visibility are forwarded to the wrapped instance. Bounds,
 * invalidation and scheduling go to both the wrapper's own Drawable base and the delegate, so both
 * sides see the same values. DrawableWrapperState carries the delegate's constant state plus the
 * size, and newDrawable builds a new wrapper around a fresh delegate made from that inner state.
 * mutate gives this wrapper its own delegate and state copy, and does so once.
 */
package de.rendavia.mticket.response;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;

public class DrawableWrapper
        extends AnimatedDrawable
{
    /**
     * Replaced only in mutate, by the delegate's mutated result.
     */
    private AnimatedDrawable delegate;
    private DrawableWrapperState state;
    /**
     * Ensures mutate mutates the delegate and copies the state at most once.
     */
    private boolean mutated;

    public DrawableWrapper(AnimatedDrawable delegate, int size) {
        // The state keeps the delegate's constant state so that clones can rebuild an equivalent
        // delegate; the given delegate itself is used as is.
        this(new DrawableWrapperState(delegate.getConstantState(), size), delegate, null);
    }

    @Override
    public boolean isAnimating() {
        return delegate.isAnimating();
    }

    @Override
    public void setLoopCount(int loopCount) {
        delegate.setLoopCount(loopCount);
    }

    @Override
    public void clearColorFilter() {
        delegate.clearColorFilter();
    }

    @Override
    public void draw(Canvas canvas) {
        delegate.draw(canvas);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public int getAlpha() {
        return delegate.getAlpha();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public Drawable.Callback getCallback() {
        // Returns the delegate's callback, not any callback set on the wrapper itself.
        return delegate.getCallback();
    }

    @Override
    public int getChangingConfigurations() {
        return delegate.getChangingConfigurations();
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        return state;
    }

    @Override
    public Drawable getCurrent() {
        return delegate.getCurrent();
    }

    @Override
    public int getIntrinsicHeight() {
        // Height and width both come from the stored size. For example, size 48 gives a 48 by 48
        // intrinsic box whatever the delegate's own dimensions.
        return state.size;
    }

    @Override
    public int getIntrinsicWidth() {
        return state.size;
    }

    @Override
    public int getMinimumHeight() {
        return delegate.getMinimumHeight();
    }

    @Override
    public int getMinimumWidth() {
        return delegate.getMinimumWidth();
    }

    @Override
    public int getOpacity() {
        return delegate.getOpacity();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return delegate.getPadding(padding);
    }

    @Override
    public void invalidateSelf() {
        // super runs the wrapper's own invalidation through its callback, and then the delegate
        // invalidates through whatever callback it holds.
        super.invalidateSelf();
        delegate.invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return delegate.isRunning();
    }

    @Override
    public Drawable mutate() {
        // super.mutate() returning this confirms that the base mutated this same object. The new
        // state keeps the same inner constant state and size but is no longer the instance shared
        // with other wrappers.
        if (!mutated && super.mutate() == this) {
            delegate = (AnimatedDrawable) delegate.mutate();
            state = new DrawableWrapperState(state);
            mutated = true;
        }
        return this;
    }

    @Override
    public void scheduleSelf(Runnable what, long when) {
        super.scheduleSelf(what, when);
        delegate.scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha) {
        delegate.setAlpha(alpha);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // super records the bounds so that getBounds on the wrapper agrees; the delegate needs
        // them as well because draw passes the canvas straight to it.
        super.setBounds(left, top, right, bottom);
        delegate.setBounds(left, top, right, bottom);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        delegate.setChangingConfigurations(configs);
    }

    @Override
    public void setColorFilter(int color, PorterDuff.Mode mode) {
        delegate.setColorFilter(color, mode);
    }

    @Override
    public void setDither(boolean dither) {
        delegate.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        delegate.setFilterBitmap(filter);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return delegate.setVisible(visible, restart);
    }

    @Override
    public void start() {
        delegate.start();
    }

    @Override
    public void stop() {
        delegate.stop();
    }

    @Override
    public void unscheduleSelf(Runnable what) {
        super.unscheduleSelf(what);
        delegate.unscheduleSelf(what);
    }

    DrawableWrapper(DrawableWrapperState state, AnimatedDrawable delegate, Resources res) {
        this.state = state;
        // Without a delegate, one is built from the inner constant state, using res when it is
        // given. The cast requires that state to produce an AnimatedDrawable.
        if (null == delegate) {
            if (res != null) {
                this.delegate = (AnimatedDrawable) state.constantState.newDrawable(res);
            } else {
                this.delegate = (AnimatedDrawable) state.constantState.newDrawable();
            }
        } else {
            this.delegate = delegate;
        }
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        delegate.setColorFilter(filter);
    }

    @Override
    public void setBounds(Rect bounds) {
        super.setBounds(bounds);
        delegate.setBounds(bounds);
    }

    static class DrawableWrapperState
            extends Drawable.ConstantState {
        private final Drawable.ConstantState constantState;
        private final int size;

        DrawableWrapperState(DrawableWrapperState state) {
            this(state.constantState, state.size);
        }

        @Override
        public Drawable newDrawable() {
            return newDrawable(null);
        }

        @Override
        public int getChangingConfigurations() {
            // Reports no changing configurations, whatever the inner state reports.
            return 0;
        }

        DrawableWrapperState(Drawable.ConstantState constantState, int size) {
            this.constantState = constantState;
            this.size = size;
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new DrawableWrapper(this, null, res);
        }
    }
}
