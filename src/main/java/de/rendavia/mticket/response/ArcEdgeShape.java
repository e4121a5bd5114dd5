/*
 * Draws an edge shape that starts at height r = f3 * f2. It then runs a line to (r·sin f, r·cos
 * f), where f is an angle in degrees. For example, f = 90 ends the line at (r, 0) and f = 0 ends
 * it at (0, r).
 */
package de.rendavia.mticket.response;

import androidx.annotation.NonNull;

public class ArcEdgeShape extends ShapeDrawer {
    float startFraction = -1.0f;

    @Override
    public void drawCircle(@NonNull ArcPathBuilder arcPathBuilder, float f, float f2, float f3) {
        arcPathBuilder.reset(0.0f, f3 * f2, 180.0f, 180.0f - f);
        double sin = Math.sin(Math.toRadians(f));
        double d = f3;
        double d2 = f2;
        arcPathBuilder.lineTo((float) (sin * d * d2), (float) (Math.sin(Math.toRadians(90.0f - f)) * d * d2));
    }
}
