/*
 * Finds a bullseye of concentric square rings in a BitMatrix and samples the surrounding symbol
 * into a square bit grid. detect runs the steps in a fixed order. findCenter estimates the middle,
 * findCornerPoints walks outward ring by ring to count center layers, readLayerInfo reads the ring
 * edges for orientation and corrected layer and block counts, and sampleGrid maps the result
 * through ImageTransformer. The steps share state through the instance fields, each written by an
 * earlier step and read by later ones, so the order matters and a second detect call overwrites
 * the first call's values.
 */
package de.rendavia.mticket.response;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

public final class AztecDetector {
    // Bit patterns expected around the center for each of the four orientations.
    private static final int[] PATTERN_WORDS = {3808, 476, 2107, 1799};
    /**
     * True when findCornerPoints ends at five rings and false at seven; it selects the bit layout
     * in readLayerInfo and the size formula in getDimension.
     */
    private boolean compact;
    private final BitMatrix image;
    /**
     * Ring count reached by findCornerPoints; detection goes on only when it is 5 or 7, and twice
     * this value is the bullseye side used for sampling and scaling.
     */
    private int nbCenterLayers;
    /**
     * Index 0 to 3 of the matched pattern word; it picks the side where the mode message starts
     * and the first corner of the grid mapping.
     */
    private int rotation;
    /**
     * Both counts are decoded values plus one, so a decoded zero means one layer or one block.
     */
    private int nbLayers = 0;
    private int nbDataBlocks = 0;

    /**
     * Integer pixel position used while scanning rings; toPointF turns it into a ResultPoint for
     * the float geometry.
     */
    static final class Point2 {
        private final int x;
        private final int y;

        Point2(int i, int i2) {
            this.x = i;
            this.y = i2;
        }

        int getX() {
            return this.x;
        }

        int getY() {
            return this.y;
        }

        ResultPoint toPointF() {
            return new ResultPoint(getX(), getY());
        }

        public String toString() {
            return "<" + this.x + " " + this.y + '>';
        }
    }

    public AztecDetector(BitMatrix bitMatrix) {
        this.image = bitMatrix;
    }

    private static float distance(Point2 point2, Point2 point22) {
        return MathUtils.distance(point2.getX(), point2.getY(), point22.getX(), point22.getY());
    }

    private static float distance(ResultPoint resultPoint, ResultPoint resultPoint2) {
        return MathUtils.distance(resultPoint.getX(), resultPoint.getY(), resultPoint2.getX(), resultPoint2.getY());
    }

    /**
     * Pushes each diagonal (corners 0-2 and 1-3) out from its midpoint by the ratio f2 / f: each
     * new corner is the midpoint plus or minus the diagonal times f2 / (2f). With f = 7 and f2 =
     * 10, as for five rings, a half-diagonal of 7 pixels becomes 10.
     */
    private static ResultPoint[] extrapolateCorners(ResultPoint[] resultPointArr, float f, float f2) {
        float f3 = f2 / (f * 2.0f);
        float dx0 = resultPointArr[0].getX() - resultPointArr[2].getX();
        float dy0 = resultPointArr[0].getY() - resultPointArr[2].getY();
        float centerX0 = (resultPointArr[0].getX() + resultPointArr[2].getX()) / 2.0f;
        float centerY0 = (resultPointArr[0].getY() + resultPointArr[2].getY()) / 2.0f;
        float f4 = dx0 * f3;
        float f5 = dy0 * f3;
        ResultPoint corner0 = new ResultPoint(centerX0 + f4, centerY0 + f5);
        ResultPoint corner2 = new ResultPoint(centerX0 - f4, centerY0 - f5);
        float dx1 = resultPointArr[1].getX() - resultPointArr[3].getX();
        float dy1 = resultPointArr[1].getY() - resultPointArr[3].getY();
        float centerX1 = (resultPointArr[1].getX() + resultPointArr[3].getX()) / 2.0f;
        float centerY1 = (resultPointArr[1].getY() + resultPointArr[3].getY()) / 2.0f;
        float f6 = dx1 * f3;
        float f7 = dy1 * f3;
        return new ResultPoint[]{corner0, new ResultPoint(centerX1 + f6, centerY1 + f7), corner2, new ResultPoint(centerX1 - f6, centerY1 - f7)};
    }

    private void readLayerInfo(ResultPoint[] resultPointArr) throws NotFoundException {
        // All four corners must round to pixels inside the image, because sampleLine reads along
        // the edges between them.
        if (!isInside(resultPointArr[0]) || !isInside(resultPointArr[1]) || !isInside(resultPointArr[2]) || !isInside(resultPointArr[3])) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Each side is sampled as 2 * nbCenterLayers bits, which is 10 when compact and 14
        // otherwise.
        int i = this.nbCenterLayers * 2;
        int[] iArr = {sampleLine(resultPointArr[0], resultPointArr[1], i), sampleLine(resultPointArr[1], resultPointArr[2], i), sampleLine(resultPointArr[2], resultPointArr[3], i), sampleLine(resultPointArr[3], resultPointArr[0], i)};
        int rotation = getRotation(iArr, i);
        this.rotation = rotation;
        long j = 0;
        // Sides are joined starting at the rotated side. Compact keeps bits 1-7 of each 10-bit
        // side (28 bits in all) and drops the bits getRotation used. Full keeps bits 1-5 and 7-11
        // of each 14-bit side (40 bits) and drops those bits plus bit 6.
        for (int i2 = 0; i2 < 4; i2++) {
            int i3 = iArr[(this.rotation + i2) % 4];
            if (this.compact) {
                j = (j << 7) + ((i3 >> 1) & 127);
            } else {
                j = (j << 10) + (((i3 >> 2) & 992) + ((i3 >> 1) & 31));
            }
        }
        int correctParameters = correctParameters(j, this.compact);
        // Compact yields 8 corrected bits, the top 2 for layers and the low 6 for blocks; full
        // yields 16 bits split 5 and 11. Example: compact value 67 (01 000011) gives nbLayers 2
        // and nbDataBlocks 4.
        if (this.compact) {
            this.nbLayers = (correctParameters >> 6) + 1;
            this.nbDataBlocks = (correctParameters & 63) + 1;
        } else {
            this.nbLayers = (correctParameters >> 11) + 1;
            this.nbDataBlocks = (correctParameters & 2047) + 1;
        }
    }

    /**
     * Starting at the center on a set pixel, each pass follows the four diagonals through the ring
     * of the current color to its outer corner, then flips the color for the next ring.
     */
    private ResultPoint[] findCornerPoints(Point2 center) throws NotFoundException {
        this.nbCenterLayers = 1;
        Point2 pointA = center;
        Point2 pointB = center;
        Point2 pointC = center;
        Point2 pointD = center;
        boolean color = true;
        // Once more than two rings are counted, the new D-A side must be within 25 percent of (n +
        // 2) / n times the previous one. All four edges must also pass isValidCandidate, or the
        // loop stops early; otherwise it stops at nine.
        while (this.nbCenterLayers < 9) {
            Point2 nextA = scanLine(pointA, color, 1, -1);
            Point2 nextB = scanLine(pointB, color, 1, 1);
            Point2 nextC = scanLine(pointC, color, -1, 1);
            Point2 nextD = scanLine(pointD, color, -1, -1);
            if (this.nbCenterLayers > 2) {
                double ratio = distance(nextD, nextA) * this.nbCenterLayers / (distance(pointD, pointA) * (this.nbCenterLayers + 2));
                if (ratio < 0.75 || ratio > 1.25 || !isValidCandidate(nextA, nextB, nextC, nextD)) {
                    break;
                }
            }
            // Reached only when the ring passed, so the counter and corners advance together; a
            // break leaves both at the last accepted ring.
            color = !color;
            this.nbCenterLayers++;
            pointD = nextD;
            pointA = nextA;
            pointB = nextB;
            pointC = nextC;
        }
        // Only five or seven rings are accepted; any other count, including reaching nine, means
        // no symbol.
        if (this.nbCenterLayers != 5 && this.nbCenterLayers != 7) {
            throw NotFoundException.getNotFoundInstance();
        }
        this.compact = this.nbCenterLayers == 5;
        // Each corner moves half a pixel outward, from the last pixel of the ring to its outer
        // edge.
        ResultPoint[] corners = {new ResultPoint(pointA.getX() + 0.5f, pointA.getY() - 0.5f), new ResultPoint(pointB.getX() + 0.5f, pointB.getY() + 0.5f),
                new ResultPoint(pointC.getX() - 0.5f, pointC.getY() + 0.5f), new ResultPoint(pointD.getX() - 0.5f, pointD.getY() - 0.5f)};
        return extrapolateCorners(corners, this.nbCenterLayers * 2 - 3, this.nbCenterLayers * 2);
    }

    /**
     * Walks from the first point to the second in unit steps and counts pixels unlike the start
     * pixel. It returns 0 when 10 to 90 percent differ, 1 when the edge is mostly set and -1 when
     * mostly unset. Example: an unset start with 95 percent differing gives 1.
     */
    private int checkEdge(Point2 point2, Point2 point22) {
        float distance = distance(point2, point22);
        float x = (point22.getX() - point2.getX()) / distance;
        float y = (point22.getY() - point2.getY()) / distance;
        float x2 = point2.getX();
        float y2 = point2.getY();
        boolean startColor = this.image.get(point2.getX(), point2.getY());
        int ceil = (int) Math.ceil(distance);
        int i = 0;
        for (int i2 = 0; i2 < ceil; i2++) {
            x2 += x;
            y2 += y;
            if (this.image.get(MathUtils.round(x2), MathUtils.round(y2)) != startColor) {
                i++;
            }
        }
        float f2 = i / distance;
        if (f2 > 0.1f && f2 < 0.9f) {
            return 0;
        }
        return f2 <= 0.1f == startColor ? 1 : -1;
    }

    /**
     * Splits the low 4 * i2 bits into i2 four-bit words, most significant first, and corrects them
     * in place using i2 - i check words. The result is rebuilt from the first i words: compact
     * uses 7 words with 2 data, full uses 10 with 4. An uncorrectable set becomes
     * NotFoundException.
     */
    private static int correctParameters(long j, boolean z) throws NotFoundException {
        int i;
        int i2;
        if (z) {
            i2 = 7;
            i = 2;
        } else {
            i = 4;
            i2 = 10;
        }
        int i3 = i2 - i;
        int[] iArr = new int[i2];
        for (int i4 = i2 - 1; i4 >= 0; i4--) {
            iArr[i4] = ((int) j) & 15;
            j >>= 4;
        }
        try {
            new ReedSolomonDecoder(GaloisField2.GF19).decode(iArr, i3);
            int i5 = 0;
            for (int i6 = 0; i6 < i; i6++) {
                i5 = (i5 << 4) + iArr[i6];
            }
            return i5;
        } catch (ReedSolomonException e) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Grid side is 4L + 11 when compact and 4L + 15 for full up to four layers. Beyond that it
     * adds 2 * ((L - 4) / 8 + 1) with integer division; for full L = 12 that is 48 + 4 + 15 = 67.
     */
    private int getDimension() {
        return this.compact ? (this.nbLayers * 4) + 11 : this.nbLayers <= 4 ? (this.nbLayers * 4) + 15 : (this.nbLayers * 4) + (((this.nbLayers - 4) / 8 + 1) * 2) + 15;
    }

    /**
     * Moves diagonally by (i, i2) while pixels keep color z and steps back, then slides along x
     * and then along y the same way. It ends on the farthest pixel of that color toward the
     * direction's corner.
     */
    private Point2 scanLine(Point2 point2, boolean z, int i, int i2) {
        int x = point2.getX() + i;
        int y = point2.getY() + i2;
        while (isValid(x, y) && this.image.get(x, y) == z) {
            x += i;
            y += i2;
        }
        x -= i;
        y -= i2;
        while (isValid(x, y) && this.image.get(x, y) == z) {
            x += i;
        }
        x -= i;
        while (isValid(x, y) && this.image.get(x, y) == z) {
            y += i2;
        }
        y -= i2;
        return new Point2(x, y);
    }

    /**
     * The first estimate uses the corners from RectangleDetector over the whole image. If that
     * fails, it scans diagonally for unset pixels from points 7 pixels off the image middle. A
     * second pass repeats this around the averaged (cx, cy).
     */
    private Point2 findCenter() {
        ResultPoint resultPoint;
        ResultPoint resultPoint2;
        ResultPoint resultPoint3;
        ResultPoint resultPoint4;
        try {
            ResultPoint[] corners = new RectangleDetector(this.image).detect();
            ResultPoint resultPoint5 = corners[0];
            ResultPoint resultPoint6 = corners[1];
            ResultPoint resultPoint7 = corners[2];
            resultPoint4 = corners[3];
            resultPoint3 = resultPoint7;
            resultPoint = resultPoint5;
            resultPoint2 = resultPoint6;
        } catch (NotFoundException e) {
            int halfWidth = this.image.getWidth() / 2;
            int halfHeight = this.image.getHeight() / 2;
            resultPoint = scanLine(new Point2(halfWidth + 7, halfHeight - 7), false, 1, -1).toPointF();
            resultPoint2 = scanLine(new Point2(halfWidth + 7, halfHeight + 7), false, 1, 1).toPointF();
            resultPoint3 = scanLine(new Point2(halfWidth - 7, halfHeight + 7), false, -1, 1).toPointF();
            resultPoint4 = scanLine(new Point2(halfWidth - 7, halfHeight - 7), false, -1, -1).toPointF();
        }
        int cx = MathUtils.round((resultPoint.getX() + resultPoint4.getX() + resultPoint2.getX() + resultPoint3.getX()) / 4.0f);
        int cy = MathUtils.round((resultPoint.getY() + resultPoint4.getY() + resultPoint2.getY() + resultPoint3.getY()) / 4.0f);
        try {
            ResultPoint[] innerCorners = new RectangleDetector(this.image, 15, cx, cy).detect();
            ResultPoint resultPoint8 = innerCorners[0];
            ResultPoint resultPoint9 = innerCorners[1];
            ResultPoint resultPoint10 = innerCorners[2];
            // Corners are assigned in another order here, but the final average treats all four
            // alike, so the order does not change the center.
            resultPoint = innerCorners[3];
            resultPoint2 = resultPoint9;
            resultPoint3 = resultPoint10;
            resultPoint4 = resultPoint8;
        } catch (NotFoundException e) {
            resultPoint4 = scanLine(new Point2(cx + 7, cy - 7), false, 1, -1).toPointF();
            resultPoint2 = scanLine(new Point2(cx + 7, cy + 7), false, 1, 1).toPointF();
            resultPoint3 = scanLine(new Point2(cx - 7, cy + 7), false, -1, 1).toPointF();
            resultPoint = scanLine(new Point2(cx - 7, cy - 7), false, -1, -1).toPointF();
        }
        return new Point2(MathUtils.round((resultPoint4.getX() + resultPoint.getX() + resultPoint2.getX() + resultPoint3.getX()) / 4.0f), MathUtils.round((resultPoint4.getY() + resultPoint.getY() + resultPoint2.getY() + resultPoint3.getY()) / 4.0f));
    }

    /**
     * Rescales the bullseye corners from side 2 * nbCenterLayers to the full grid; compact with 2
     * layers scales 10 to 19.
     */
    private ResultPoint[] correctCorners(ResultPoint[] resultPointArr) {
        return extrapolateCorners(resultPointArr, this.nbCenterLayers * 2, getDimension());
    }

    /**
     * Takes three bits per side, the lowest and the top two, and chains them into 12 bits. That
     * word is rotated right by one and compared with each pattern word.
     */
    private static int getRotation(int[] iArr, int i) throws NotFoundException {
        int i2 = 0;
        for (int i3 : iArr) {
            i2 = ((i3 & 1) + ((i3 >> (i - 2)) << 1)) + (i2 << 3);
        }
        int i4 = ((i2 & 1) << 11) + (i2 >> 1);
        for (int i5 = 0; i5 < 4; i5++) {
            if (Integer.bitCount(PATTERN_WORDS[i5] ^ i4) <= 2) {
                return i5;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Takes i samples from the first point toward the second in steps of one i-th of the distance,
     * so the second point itself is never read. Example: with i = 10, sample 0 sets bit 9 and
     * sample 9 sets bit 0.
     */
    private int sampleLine(ResultPoint resultPoint, ResultPoint resultPoint2, int i) {
        float distance = distance(resultPoint, resultPoint2);
        float f = distance / i;
        float startX = resultPoint.getX();
        float startY = resultPoint.getY();
        float stepX = ((resultPoint2.getX() - resultPoint.getX()) * f) / distance;
        float stepY = f * (resultPoint2.getY() - resultPoint.getY()) / distance;
        int i2 = 0;
        BitMatrix bitMatrix = this.image;
        for (int i3 = 0; i3 < i; i3++) {
            float f2 = i3;
            if (bitMatrix.get(MathUtils.round((f2 * stepX) + startX), MathUtils.round((f2 * stepY) + startY))) {
                i2 |= 1 << ((i - i3) - 1);
            }
        }
        return i2;
    }

    private boolean isValid(int i, int i2) {
        return i >= 0 && i < this.image.getWidth() && i2 > 0 && i2 < this.image.getHeight();
    }

    private boolean isInside(ResultPoint resultPoint) {
        return isValid(MathUtils.round(resultPoint.getX()), MathUtils.round(resultPoint.getY()));
    }

    /**
     * Moves each ring corner 3 pixels diagonally toward the center. All four edges between the
     * moved corners must be uniform and share the same checkEdge result.
     */
    private boolean isValidCandidate(Point2 point2, Point2 point22, Point2 point23, Point2 point24) {
        Point2 point25 = new Point2(point2.getX() - 3, point2.getY() + 3);
        Point2 point26 = new Point2(point22.getX() - 3, point22.getY() - 3);
        Point2 point27 = new Point2(point23.getX() + 3, point23.getY() - 3);
        Point2 point28 = new Point2(point24.getX() + 3, point24.getY() + 3);
        int checkEdge = checkEdge(point28, point25);
        if (checkEdge == 0 || checkEdge(point25, point26) != checkEdge || checkEdge(point26, point27) != checkEdge || checkEdge(point27, point28) != checkEdge) {
            return false;
        }
        return true;
    }

    /**
     * Maps grid positions dimension / 2 plus or minus nbCenterLayers onto the four image corners
     * and samples a dimension by dimension grid. With dimension 15 and five rings, that square
     * runs from 2.5 to 12.5.
     */
    private BitMatrix sampleGrid(BitMatrix bitMatrix, ResultPoint resultPoint, ResultPoint resultPoint2, ResultPoint resultPoint3, ResultPoint resultPoint4) throws NotFoundException {
        ImageTransformer imageTransformer = ImageTransformer.getInstance();
        int dimension = getDimension();
        float f = dimension / 2.0f;
        float f2 = this.nbCenterLayers - 0;
        float f3 = f - f2;
        float f4 = f + f2;
        return imageTransformer.transform(bitMatrix, dimension, dimension, f3, f3, f4, f3, f4, f4, f3, f4, resultPoint.getX(), resultPoint.getY(), resultPoint2.getX(), resultPoint2.getY(), resultPoint3.getX(), resultPoint3.getY(), resultPoint4.getX(), resultPoint4.getY());
    }

    public DetectorResult detect(boolean z) throws NotFoundException {
        ResultPoint[] findCornerPoints = findCornerPoints(findCenter());
        // Swapping corners 0 and 2 reverses the corner order, which reads the symbol mirrored.
        if (z) {
            ResultPoint resultPoint = findCornerPoints[0];
            findCornerPoints[0] = findCornerPoints[2];
            findCornerPoints[2] = resultPoint;
        }
        readLayerInfo(findCornerPoints);
        BitMatrix bitMatrix = this.image;
        // The grid mapping starts at the corner chosen by rotation, while the corrected corners
        // are returned in the order found.
        int i = this.rotation;
        return new DetectorResult(sampleGrid(bitMatrix, findCornerPoints[i % 4], findCornerPoints[(i + 1) % 4], findCornerPoints[(i + 2) % 4], findCornerPoints[(i + 3) % 4]), correctCorners(findCornerPoints), this.compact, this.nbDataBlocks, this.nbLayers);
    }
}
