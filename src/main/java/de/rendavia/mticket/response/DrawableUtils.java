/*
 * Builds a solid-colour GradientDrawable with rounded corners. The public createRoundedDrawable
 * only forwards to the private builder, taking a colour int and then a corner radius.
 */
package de.rendavia.mticket.response;

import android.graphics.drawable.GradientDrawable;

public final class DrawableUtils {
    public static final GradientDrawable createRoundedDrawable(int i, int i2) {
        return buildRoundedDrawable(i, i2);
    }

    private static final GradientDrawable buildRoundedDrawable(int i, int i2) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE, so the corner radius rounds a rectangle.
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(i);
        // The int radius widens to the float that setCornerRadius takes, in pixels.
        gradientDrawable.setCornerRadius(i2);
        return gradientDrawable;
    }
}
