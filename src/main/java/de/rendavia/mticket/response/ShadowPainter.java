package de.rendavia.mticket.response;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

/**
* Helper for drawing shadows.
*/
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ShadowPainter {

    /** ColorStops for the radial gradient that is used to draw the corner shadow. */
    private static final int[] radialColors = new int[4];
    /** Fractional offsets for each color for the radial gradient. */
    private static final float[] radialPositions = new float[] {0f, 0f, .5f, 1f};

    /** ColorStops for the linear gradient that is used to draw the edge shadow. */
    private static final int[] linearColors = new int[3];
    /** Fractional offsets for each color for the linear gradient. */
    private static final float[] linearPositions = new float[] {0f, .5f, 1f};

    /** The radial gradient paint to use for drawing the corner shadows. */
    @NonNull
    private final Paint radialPaint;

    /** The linear gradient paint to use for drawing the edge shadows */
    @NonNull
    private final Paint linearPaint;

    @NonNull
    private final Paint colorPaint;

    private Paint clearPaint;

    /** Used during the corner shadow drawing operations. */
    private final Path shadowPath = new Path();

    private int midColor;
    private int lightColor;
    private int clearColor;

    public ShadowPainter() {
        this(Color.BLACK);
    }

    public ShadowPainter(int baseColor) {
        colorPaint = new Paint();
        clearPaint = new Paint();

        setBaseColor(baseColor);
        clearPaint.setColor(0);

        radialPaint = new Paint(Paint.DITHER_FLAG);
        radialPaint.setStyle(Paint.Style.FILL);
        linearPaint = new Paint(radialPaint);
    }

    /**
    * Draws a shadow in one corner of the widget. This is just like the drawArc method, but the
    * colors used are slightly different to produce a shadow effect.
    *
    * @param canvas The canvas to draw on
    * @param parentMatrix The matrix transform that maps the coordinate frame passed in to the origin
    *     of the widget
    * @param bounds The bounds of the corner
    * @param offset The offset between the edge of the corner shadow texture and the inside edge of
    *     the shadow (where the gradient starts to fall off in the texture)
    * @param startAngle The angle that the shadow begins to be drawn
    * @param sweepAngle The angle (in degrees) that the shadow is swept around the circle
    */
    public void drawCornerShadow(@NonNull Canvas canvas, @Nullable Matrix parentMatrix,
        @NonNull RectF bounds, int offset, float startAngle, float sweepAngle) {

        boolean pathOverlapsCorner = sweepAngle < 0;

        Path path = shadowPath;
        if (pathOverlapsCorner) {
            radialColors[0] = 0;
            radialColors[1] = clearColor;
            radialColors[2] = lightColor;
            radialColors[3] = midColor;
        } else {

            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, startAngle, sweepAngle);
            path.close();

            // Expand RectF to hold the offset as well as the actual corner size.
            bounds.inset(-offset, -offset);

            radialColors[0] = 0;
            radialColors[1] = midColor;
            radialColors[2] = lightColor;
            radialColors[3] = clearColor;
        }

        float radius = bounds.width() / 2f;

        if (radius <= 0) {
            // Cannot draw a shadow with zero radius.
            return;
        }

        // The gradient starts at 1 - offset/radius, expressed as a ratio of the radius.
        float innerRatio = 1f - (offset / radius);

        // Calculate the offset ratios for each color.
        radialPositions[1] = innerRatio;
        radialPositions[2] = innerRatio + ( (1f - innerRatio) / 2f);

        radialPaint.setShader( new RadialGradient(bounds.centerX(), bounds.centerY(), radius,
            radialColors, radialPositions, Shader.TileMode.CLAMP) );

        // Draw the transformed corner.
        canvas.save();
        canvas.concat(parentMatrix);
        if (!pathOverlapsCorner) {
            // Clip out the path.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, clearPaint);
        }
        canvas.drawArc(bounds, startAngle, sweepAngle, true, radialPaint);
        canvas.restore();
    }

    /**
    * Draws a shadow for an edge of the widget. This renders it like a linear gradient.
    *
    * @param canvas The canvas to draw on
    * @param parentMatrix The matrix transform that maps the coordinate frame passed in to the origin
    *     of the widget
    * @param bounds The bounds of the edge
    * @param offset The offset between the edge of the texture and the inside (content) edge of the
    *     texture
    */
    public void drawEdgeShadow(@NonNull Canvas canvas, @Nullable Matrix parentMatrix,
        @NonNull RectF bounds, int offset) {

        bounds.bottom += offset;
        bounds.offset(0, -offset);

        linearColors[0] = clearColor;
        linearColors[1] = lightColor;
        linearColors[2] = midColor;

        linearPaint.setShader( new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom,
            linearColors, linearPositions, Shader.TileMode.CLAMP) );

        canvas.save();
        canvas.concat(parentMatrix);
        canvas.drawRect(bounds, linearPaint);
        canvas.restore();
    }

    /**
    * Get the paint used for drawing the shadow.
    *
    * @return The paint used for drawing the shadow fill
    */
    @NonNull
    public Paint getPaint() {
        return colorPaint;
    }

    /**
    * Set the color used for the shadow fill
    *
    * @param baseColor The color to be used for the shadow fill
    */
    public void setBaseColor(int baseColor) {
        midColor = ColorUtils.setAlphaComponent(baseColor, 0x44);
        lightColor = ColorUtils.setAlphaComponent(baseColor, 0x14);
        clearColor = ColorUtils.setAlphaComponent(baseColor, 0x00);

        colorPaint.setColor(midColor);
    }

}
