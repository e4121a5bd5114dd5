/*
 * Draws a bitmap scaled to a target size onto a given bitmap or a new one. scaleInto picks
 * fitWidthTransform or fitHeightTransform, each returning a scale, an x offset and a y offset. It
 * turns these into a Matrix and draws with bitmap filtering and dithering. A source already at the
 * target size is returned as it is.
 */
package de.rendavia.mticket.response;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import kotlin.Triple;

public final class BitmapScaler {

    public static final Bitmap scale(Bitmap destBitmap, Bitmap srcBitmap, int targetWidth, int targetHeight) {
        return scaleInto(destBitmap, srcBitmap, targetWidth, targetHeight);
    }

    /**
     * A non-square source fits inside the target with centered padding: 200x100 into 100x100 has
     * aspect 2 >= 1, so the scale is 0.5 and the y offset is (100 - 50) / 2 = 25. A square source
     * fills the target and overflows its longer side: 100x100 into 200x100 scales by 2 and gets a
     * y offset of -50.
     */
    private static final Bitmap scaleInto(Bitmap reuseBitmap, Bitmap srcBitmap, int reuseWidth, int reuseHeight) {
        Triple<Float, Float, Float> triple;
        Bitmap reusedBitmap;
        if (srcBitmap.getWidth() == reuseWidth && srcBitmap.getHeight() == reuseHeight) {
            return srcBitmap;
        }
        if (srcBitmap.getWidth() == srcBitmap.getHeight()) {
            if (reuseWidth > reuseHeight) {
                triple = fitWidthTransform(reuseWidth, srcBitmap, reuseHeight);
            } else {
                triple = fitHeightTransform(reuseHeight, srcBitmap, reuseWidth);
            }
        } else if ((srcBitmap.getWidth() / ((float) srcBitmap.getHeight())) >= (reuseWidth / ((float) reuseHeight))) {
            triple = fitWidthTransform(reuseWidth, srcBitmap, reuseHeight);
        } else {
            triple = fitHeightTransform(reuseHeight, srcBitmap, reuseWidth);
        }
        float floatValue = ((Number) triple.getFirst()).floatValue();
        float floatValue2 = ((Number) triple.getSecond()).floatValue();
        float floatValue3 = ((Number) triple.getThird()).floatValue();
        Matrix matrix = new Matrix();
        matrix.setScale(floatValue, floatValue);
        // Offsets are rounded by adding 0.5 and truncating to int.
        matrix.postTranslate((int) (floatValue2 + 0.5f), (int) (floatValue3 + 0.5f));
        // Without a destination, a new bitmap of the target size takes the source's config, or
        // ARGB_8888 when that config is null.
        if (reuseBitmap == null) {
            Bitmap.Config config = srcBitmap.getConfig();
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }
            reusedBitmap = Bitmap.createBitmap(reuseWidth, reuseHeight, config);
            Intrinsics.checkNotNullExpressionValue(reusedBitmap, "createBitmap(width, heig… Bitmap.Config.ARGB_8888)");
        } else {
            reusedBitmap = reuseBitmap;
        }
        // Marks the destination as having alpha when the scale is 1 or more.
        if (floatValue >= 1.0f) {
            reusedBitmap.setHasAlpha(true);
        }
        Canvas canvas = new Canvas(reusedBitmap);
        // Scaled pixels are filtered.
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        canvas.drawBitmap(srcBitmap, matrix, paint);
        return reusedBitmap;
    }

    /**
     * Scales to the target height and splits the leftover width evenly to center the image; the
     * offset is negative when the scaled width is wider than the target.
     */
    private static final Triple<Float, Float, Float> fitHeightTransform(int targetHeight, Bitmap srcBitmap, int targetWidth) {
        float srcHeightToTargetHeightFactor = ((float) targetHeight) / srcBitmap.getHeight();
        float horizontalPadding = ((float) targetWidth) - (((float) srcBitmap.getWidth()) * srcHeightToTargetHeightFactor);
        return new Triple<>(Float.valueOf(srcHeightToTargetHeightFactor), Float.valueOf(horizontalPadding * 0.5f), Float.valueOf(0.0f));
    }

    private static final Triple<Float, Float, Float> fitWidthTransform(int targetWidth, Bitmap srcBitmap, int targetHeight) {
        float srcWidthToTargetWidthFactor = ((float) targetWidth) / srcBitmap.getWidth();
        float verticalPadding = ((float) targetHeight) - (((float) srcBitmap.getHeight()) * srcWidthToTargetWidthFactor);
        return new Triple<>(Float.valueOf(srcWidthToTargetWidthFactor), Float.valueOf(0.0f), Float.valueOf(verticalPadding * 0.5f));
    }
}
