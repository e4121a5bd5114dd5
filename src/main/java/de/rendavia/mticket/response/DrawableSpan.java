/*
 * Text span that draws a drawable resource in place of its characters. The drawable is loaded
 * lazily from the context on first use and sized to its intrinsic bounds. getSize then reports its
 * width and sets the line metrics to its height, and draw paints it centred vertically in the
 * line. When the resource yields no drawable, the span takes zero width and draws nothing.
 */
package de.rendavia.mticket.response;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.DrawableRes;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class DrawableSpan extends ReplacementSpan {
    private final Context context;
    /**
     * Created with LazyThreadSafetyMode.NONE, so there is no locking around the first load.
     */
    private final ValueHolder3<Drawable> drawableLazy;
    private final int drawableRes;

    public DrawableSpan(Context context, @DrawableRes int drawableRes) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.drawableRes = drawableRes;
        // The drawable is resolved on first use and sized to its intrinsic bounds.
        this.drawableLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, new Function0<Drawable>() {
            @Override
            public final Drawable invoke() {
                Drawable drawable = DrawableSpan.this.context.getDrawable(DrawableSpan.this.drawableRes);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                } else {
                    drawable = null;
                }
                return drawable;
            }
        });
    }

    private final Drawable getDrawable() {
        return this.drawableLazy.getValue();
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f2, int i3, int i4, int i5, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // save and restore confine the translation to this drawable so later drawing on the canvas
        // keeps its own offsets.
        canvas.save();
        // Centre the drawable vertically between the line's top and bottom.
        canvas.translate(f2, i3 + (i5 - i3) / 2.0f - (drawable.getBounds().height() / 2.0f));
        // With top 0, bottom 40 and a drawable 24 pixels high, the offset is 0 + 20 - 12 = 8, so
        // it covers pixels 8 to 32.
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        Rect rect;
        Intrinsics.checkNotNullParameter(paint, "paint");
        Drawable drawable = getDrawable();
        if (drawable == null) {
            rect = null;
        } else {
            rect = drawable.getBounds();
        }
        // No drawable means zero width, which matches draw returning early.
        if (rect == null) {
            return 0;
        }
        // Reserves the drawable's full height above the baseline and nothing below it; for
        // example, bounds with bottom 24 give ascent and top -24 and descent and bottom 0.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = -rect.bottom;
            fontMetricsInt.descent = 0;
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = 0;
        }
        // Width is the right edge of the bounds, which is the intrinsic width set on load.
        return rect.right;
    }
}
