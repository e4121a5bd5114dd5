/*
 * An image view target that shows a loaded Drawable by passing it straight to the wrapped
 * ImageView.
 */
package de.rendavia.mticket.response;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewDrawableTarget extends ImageViewTargetBase<Drawable> {
    public ImageViewDrawableTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    protected void setResource(Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
