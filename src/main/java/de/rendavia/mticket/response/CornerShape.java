package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

/**
 * Draws a corner as a circular arc.
 */
public class CornerShape extends ShapeDrawer {

    float cornerRadius = -1;

    /**
     * Resets the builder at the arc start and adds an arc sweeping the given angle.
     *
     * @param angle  sweep angle of the arc
     * @param factor scale applied to the radius
     * @param radius radius of the arc
     */
    @Override
    public void drawCircle(@NonNull final ArcPathBuilder builder, final float angle, final float factor, final float radius) {
        // The builder starts at (0, radius*factor), and the arc's bounding box is twice that size,
        // so the arc's diameter is 2*radius*factor.
        float triangleHeight = radius * factor;
        builder.reset(0, triangleHeight, 180.0f, 180.0f - angle);
        float trueRadius = radius * 2.0f * factor;

        builder.addArc(0.0f, 0.0f, trueRadius, trueRadius, 180.0f, angle);
    }
}
