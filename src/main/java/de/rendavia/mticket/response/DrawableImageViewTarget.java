/*
 * Adapts an ImageView to the BaseViewTarget image-loading callbacks. Placeholder, error and
 * cleared drawables are put straight into the view. A loaded resource is first offered to the
 * Result2 passed in, and goes to the subclass's setResource only if that Result2 does not take it.
 * Subclasses decide only how a resource of type Z is shown.
 */
package de.rendavia.mticket.response;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class DrawableImageViewTarget<Z> extends BaseViewTarget<ImageView, Z> implements Result2.Target2 {
    public DrawableImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void onResourceReady(Z resource, Result2<? super Z> result) {
        // A null result, or one whose accept returns false, falls through to setResource; only a
        // true return skips it.
        if (result != null ? result.accept(resource, this) : false) {
            return;
        }
        setResource(resource);
    }

    /**
     * Reads whatever drawable the view shows now, which may be a drawable set by one of the
     * callbacks below.
     */
    @Override
    public Drawable getDrawable3() {
        return ((ImageView) this.view).getDrawable();
    }

    @Override
    public void onLoadFailed(Exception e, Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public void setDrawable(Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    protected abstract void setResource(Z resource);
}
