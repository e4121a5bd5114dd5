/*
 * Zero-argument function object that builds a new anti-aliased Paint on each invoke; the renderer
 * passes its one shared INSTANCE to LazyFactory.lazy, so a Paint is built only when first asked
 * for.
 */
package de.rendavia.mticket.response;

import android.graphics.Paint;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the shared anti-aliased Paint for the single-vehicle dots.
 */
final class DefaultPaintFactory extends Lambda<Paint> implements Function0<Paint> {
    public static final DefaultPaintFactory INSTANCE = new DefaultPaintFactory();

    DefaultPaintFactory() {
        super(0);
    }

    @Override
    public final Paint invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        return paint;
    }
}
