/*
 * Image-loading target for Bitmap results that shows each delivered bitmap in the ImageView held
 * by the base target.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapImageTarget extends BaseImageTarget<Bitmap> {
    public BitmapImageTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        this.view.setImageBitmap(bitmap);
    }
}
