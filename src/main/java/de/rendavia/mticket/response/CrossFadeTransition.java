/*
 * Wraps another listener and, when the target already shows a drawable, cross-fades from that
 * drawable to the new resource instead of passing the resource on.
 */
package de.rendavia.mticket.response;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class CrossFadeTransition<T extends Drawable> implements TargetRequestListener<T> {
    private final TargetRequestListener<T> delegate;
    private final int duration;

    public CrossFadeTransition(TargetRequestListener<T> delegate, int duration) {
        this.delegate = delegate;
        this.duration = duration;
    }

    @Override
    public boolean accept(T resource, TargetRequestListener.Target2 target) {
        Drawable current = target.getCurrentDrawable();

        // With nothing shown there is nothing to fade from, so the delegate handles it and false
        // is returned whatever the delegate returns.
        if (current != null) {
            TransitionDrawable drawable = new TransitionDrawable(new Drawable[]{current, resource});
            // Cross-fade mode fades the old drawable out while the new one fades in.
            drawable.setCrossFadeEnabled(true);
            drawable.startTransition(this.duration);
            target.setDrawable(drawable);
            return true;
        }

        delegate.accept(resource, target);

        return false;
    }
}
