/*
 * Singleton zero-argument factory that returns a new GradientDrawable on each call. ViewVisibility
 * uses it as the default drawable builder, so separate rounded backgrounds never share one
 * drawable.
 */
package de.rendavia.mticket.response;

import android.graphics.drawable.GradientDrawable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

 final class GradientDrawableFactory extends Lambda<GradientDrawable> implements Function0<GradientDrawable> {
    public static final GradientDrawableFactory INSTANCE = new GradientDrawableFactory();

    GradientDrawableFactory() {
        super(0);
    }

    @Override
    public final GradientDrawable invoke() {
        return new GradientDrawable();
    }
}
