package de.rendavia.mticket.response;

import android.graphics.Paint;

/**
 * Supplies the shared anti-aliased Paint (flag 1) for the single-vehicle dots.
 */
final class DefaultPaintFactory extends LambdaBase<Paint> implements ValueProvider<Paint> {
    public static final DefaultPaintFactory INSTANCE = new DefaultPaintFactory();

    DefaultPaintFactory() {
        super(0);
    }

    @Override
    public final Paint invoke() {
        Paint paint = new Paint(1);
        return paint;
    }
}
