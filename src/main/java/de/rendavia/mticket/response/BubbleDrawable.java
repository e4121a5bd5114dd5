/*
 * Draws a colored bubble from two drawables loaded from the maps utility library's resources: a
 * mask that gives the shape and a shadow drawn over it. Both setBounds overrides keep the two
 * drawables on the same bounds, and the padding is taken from the mask. The fill color set through
 * setColor takes effect at the next draw. Alpha and color filters are not supported and throw.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.maps.android.R;

class BubbleDrawable extends Drawable {

    private final Drawable maskDrawable;
    private final Drawable shadowDrawable;
    /**
     * Opaque white until setColor is called.
     */
    private int color = 0xFFFFFFFF;

    public BubbleDrawable(Context context) {
        maskDrawable = ContextCompat.getDrawable(context, R.drawable.amu_bubble_mask);
        shadowDrawable = ContextCompat.getDrawable(context, R.drawable.amu_bubble_shadow);
    }

    /**
     * Set the color of the bubble.
     */
    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void draw(Canvas canvas) {
        maskDrawable.draw(canvas);
        // SRC_IN keeps the alpha of what is already on the canvas, such as the mask just drawn,
        // and replaces its color. The shadow comes afterwards so it is not recolored.
        canvas.drawColor(color, PorterDuff.Mode.SRC_IN);
        shadowDrawable.draw(canvas);
    }

    @Override
    public boolean getPadding(Rect padding) {
        return maskDrawable.getPadding(padding);
    }

    @Override
    public void setAlpha(int alpha) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        maskDrawable.setBounds(left, top, right, bottom);
        shadowDrawable.setBounds(left, top, right, bottom);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setBounds(Rect bounds) {
        maskDrawable.setBounds(bounds);
        shadowDrawable.setBounds(bounds);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
