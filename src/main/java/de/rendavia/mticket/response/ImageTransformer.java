/*
 * Declares grid sampling of a ZXing BitMatrix into a dimensionX by dimensionY result, either from
 * sixteen coordinates (eight x,y points) or from a ready PerspectiveTransform. getInstance hands
 * out a shared TransformGridSampler. The static clampToBounds is a helper for subclasses: it
 * checks sample points against the image size before the image is read.
 */
package de.rendavia.mticket.response;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.PerspectiveTransform;

public abstract class ImageTransformer {
    /**
     * Private and static, with no setter in this class, so getInstance always returns this one
     * TransformGridSampler.
     */
    private static ImageTransformer instance = new TransformGridSampler();

    public abstract BitMatrix transform(BitMatrix image, int dimensionX, int dimensionY, float point1X, float point1Y, float point2X, float point2Y, float point3X, float point3Y, float point4X, float point4Y, float point5X, float point5Y, float point6X, float point6Y, float point7X, float point7Y, float point8X, float point8Y) throws NotFoundException;

    public abstract BitMatrix transformWithOptions(BitMatrix image, int dimensionX, int dimensionY, PerspectiveTransform perspectiveTransform) throws NotFoundException;

    public static ImageTransformer getInstance() {
        return instance;
    }

    // Moves points lying exactly one pixel outside the image onto its border and throws for points further out.
    // Works inwards from both ends, stopping as soon as a point needed no adjustment.
    protected static void clampToBounds(BitMatrix image, float[] points) throws NotFoundException {
        int width = image.getWidth();
        int height = image.getHeight();
        boolean nudged = true;
        // points holds x,y pairs, so its length must be even; offset steps by two and reads
        // offset+1 as the y value.
        for (int offset = 0; offset < points.length && nudged; offset += 2) {
            // The cast truncates toward zero, so -0.5 becomes 0 and passes untouched, while -1.7
            // becomes -1 and is moved to 0.0.
            int x = (int) points[offset];
            int y = (int) points[offset + 1];
            // Only a one-pixel overshoot is tolerated: with width 100, x = 100 is moved to 99, but
            // x = 101 throws NotFoundException.
            if (x < -1 || x > width || y < -1 || y > height) {
                throw NotFoundException.getNotFoundInstance();
            }
            nudged = false;
            if (x == -1) {
                points[offset] = 0.0f;
                nudged = true;
            } else if (x == width) {
                points[offset] = (float) (width - 1);
                nudged = true;
            }
            if (y == -1) {
                points[offset + 1] = 0.0f;
                nudged = true;
            } else if (y == height) {
                points[offset + 1] = (float) (height - 1);
                nudged = true;
            }
        }
        // Reset so the backward pass always examines the last point, even if the forward pass
        // ended on a point that needed no change.
        nudged = true;
        // Same checks from the last pair backwards, reaching points at the far end that the
        // forward pass stopped before.
        for (int offset = points.length - 2; offset >= 0 && nudged; offset -= 2) {
            int x = (int) points[offset];
            int y = (int) points[offset + 1];
            if (x < -1 || x > width || y < -1 || y > height) {
                throw NotFoundException.getNotFoundInstance();
            }
            nudged = false;
            if (x == -1) {
                points[offset] = 0.0f;
                nudged = true;
            } else if (x == width) {
                points[offset] = (float) (width - 1);
                nudged = true;
            }
            if (y == -1) {
                points[offset + 1] = 0.0f;
                nudged = true;
            } else if (y == height) {
                points[offset + 1] = (float) (height - 1);
                nudged = true;
            }
        }
    }
}
