/*
 * Turns a RectF into a single radius via CornerCalculator.radiusFor and hands it, with the other
 * arguments unchanged, to drawCircle. The base drawCircle throws a NullPointerException, so a
 * working call needs a subclass that overrides it.
 */
package de.rendavia.mticket.response;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public class ShapeDrawableBase {
    public void drawRectF(@NonNull ArcPathBuilder canvas, float paint, float width, @NonNull RectF cornerTreatment, @NonNull CornerCalculator interpolation) {
        drawCircle(canvas, paint, width, interpolation.radiusFor(cornerTreatment));
    }

    public void drawCircle(@NonNull ArcPathBuilder canvas, float paint, float width, float cornerTreatment) {
        throw null;
    }
}
