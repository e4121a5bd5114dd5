package de.rendavia.mticket.response;

import android.graphics.drawable.GradientDrawable;

 /**
  * Default drawable builder: a fresh GradientDrawable on every call, so backgrounds never share
  * drawable state.
  */
 final class GradientDrawableFactory extends LambdaBase<GradientDrawable> implements ValueProvider<GradientDrawable> {
    public static final GradientDrawableFactory INSTANCE = new GradientDrawableFactory();

    GradientDrawableFactory() {
        super(0);
    }

    @Override
    public final GradientDrawable invoke() {
        return new GradientDrawable();
    }
}
