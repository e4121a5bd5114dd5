package de.rendavia.mticket.response;

import java.util.Map;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.PerspectiveTransform;
import com.google.zxing.qrcode.detector.AlignmentPattern;
import com.google.zxing.common.detector.MathUtils;

/**
 * Finds a QR code from three finder-pattern centres. It estimates the module size and the grid
 * dimension, optionally locates an alignment pattern, and samples a dimension-by-dimension bit
 * grid through a perspective transform.
 */
public class QrDetector {

    private final BitMatrix image;
    /**
     * Set on each detectResult call and handed to every AlignmentPatternFinder. It is null when no
     * hints are given, and processFinderPatternInfo called on its own uses whatever value was last
     * stored.
     */
    private ResultPointCallback resultPointCallback;

    public QrDetector(BitMatrix image) {
        this.image = image;
    }

    /**
     * Each centre-to-centre span counts modules between centres that sit 3.5 modules in from the
     * edges, so 7 is added to their average. Example: spans of 14 and 15 give 29 / 2 = 14, plus 7
     * = 21.
     */
    private static int calculateDimension(ResultPoint topLeft, ResultPoint topRight,
                                          ResultPoint bottomLeft, float moduleSize) throws NotFoundException {
        int tltrCentersDimension = MathUtils.round(ResultPoint.distance(topLeft, topRight) / moduleSize);
        int tlblCentersDimension = MathUtils.round(ResultPoint.distance(topLeft, bottomLeft) / moduleSize);
        int dimension = ((tltrCentersDimension + tlblCentersDimension) / 2) + 7;
        // Valid dimensions are 4k+1 (21, 25, 29...). Remainder 0 moves up one (24 to 25) and
        // remainder 2 moves down one (22 to 21). Remainder 3 (23) sits two away from both 21 and
        // 25, so it is rejected.
        switch (dimension & 0x03) {
            case 0:
                dimension++;
                break;
            case 2:
                dimension--;
                break;
            case 3:
                throw NotFoundException.getNotFoundInstance();
            default:
                break;
        }
        return dimension;
    }

    private static PerspectiveTransform createTransform(ResultPoint topLeft,
                                                        ResultPoint topRight,
                                                        ResultPoint bottomLeft,
                                                        ResultPoint alignmentPattern,
                                                        int dimension) {
        // Finder centres sit 3.5 modules from each edge. For dimension 25 the far centres are at
        // 21.5. The alignment pattern sits 3 modules further in, at 18.5.
        float dimMinusThree = dimension - 3.5f;
        float bottomRightX;
        float bottomRightY;
        float sourceBottomRight;
        if (alignmentPattern != null) {
            bottomRightX = alignmentPattern.getX();
            bottomRightY = alignmentPattern.getY();
            sourceBottomRight = dimMinusThree - 3.0f;
        } else {
            // With no alignment pattern, the fourth corner completes the parallelogram of the
            // three centres and is mapped to a virtual finder centre.
            bottomRightX = (topRight.getX() - topLeft.getX()) + bottomLeft.getX();
            bottomRightY = (topRight.getY() - topLeft.getY()) + bottomLeft.getY();
            sourceBottomRight = dimMinusThree;
        }
        // The first eight values are module-space corners in the order top-left, top-right,
        // bottom-right, bottom-left. The last eight are the matching image points in the same
        // order.
        return PerspectiveTransform.quadrilateralToQuadrilateral(
                3.5f,
                3.5f,
                dimMinusThree,
                3.5f,
                sourceBottomRight,
                sourceBottomRight,
                3.5f,
                dimMinusThree,
                topLeft.getX(),
                topLeft.getY(),
                topRight.getX(),
                topRight.getY(),
                bottomRightX,
                bottomRightY,
                bottomLeft.getX(),
                bottomLeft.getY());
    }

    private static BitMatrix sampleGrid(BitMatrix image,
                                        PerspectiveTransform transform,
                                        int dimension) throws NotFoundException {
        return ImageTransformer.getInstance().transformWithOptions(image, dimension, dimension, transform);
    }

    /**
     * Attempts to locate an alignment pattern in a limited region of the image, which is
     * guessed to contain it.
     *
     * @param overallEstModuleSize estimated module size so far
     * @param estAlignmentX        x coordinate of center of area probably containing alignment pattern
     * @param estAlignmentY        y coordinate of above
     * @param allowanceFactor      number of pixels in all directions to search from the center
     * @return {@link AlignmentPattern} found in the region
     * @throws NotFoundException if the search region is too small or no pattern is found
     */
    protected final AlignmentPattern findAlignmentInRegion(float overallEstModuleSize,
                                                           int estAlignmentX,
                                                           int estAlignmentY,
                                                           float allowanceFactor) throws NotFoundException {
        // Look for an alignment pattern (3 modules in size) around where it
        // should be
        int allowance = (int) (allowanceFactor * overallEstModuleSize);
        // The search window is clamped to columns 0 .. image.o() - 1 and, below, to rows 0 ..
        // image.k() - 1.
        int alignmentAreaLeftX = Math.max(0, estAlignmentX - allowance);
        int alignmentAreaRightX = Math.min(image.getWidth() - 1, estAlignmentX + allowance);
        // The pattern spans 3 modules, so a clipped window narrower than that cannot hold it.
        // Example: module 4 px, factor 4 gives allowance 16 and an unclipped width of 32, while at
        // least 12 is needed.
        if (alignmentAreaRightX - alignmentAreaLeftX < overallEstModuleSize * 3) {
            throw NotFoundException.getNotFoundInstance();
        }

        int alignmentAreaTopY = Math.max(0, estAlignmentY - allowance);
        int alignmentAreaBottomY = Math.min(image.getHeight() - 1, estAlignmentY + allowance);
        if (alignmentAreaBottomY - alignmentAreaTopY < overallEstModuleSize * 3) {
            throw NotFoundException.getNotFoundInstance();
        }

        // The finder takes left/top plus width/height, not right/bottom.
        AlignmentPatternFinder alignmentFinder =
                new AlignmentPatternFinder(
                        image,
                        alignmentAreaLeftX,
                        alignmentAreaTopY,
                        alignmentAreaRightX - alignmentAreaLeftX,
                        alignmentAreaBottomY - alignmentAreaTopY,
                        overallEstModuleSize,
                        resultPointCallback);
        return alignmentFinder.find();
    }

    /**
     * <p>Computes an average estimated module size based on estimated derived from the positions
     * of the three finder patterns.</p>
     *
     * @return estimated module size
     */
    protected final float estimateModuleSize(ResultPoint one, ResultPoint two, ResultPoint three) {
        // Take the average
        return (calculateModuleSize(one, two) + calculateModuleSize(one, three)) / 2.0f;
    }

    /**
     * <p>Computes an estimation of the module size from the line between two finder pattern
     * centers, measured in both directions.</p>
     *
     * @param oneCenterPoint center of the first finder pattern
     * @param twoCenterPoint center of the second finder pattern
     * @return estimated module size, or NaN if no run was found in either direction
     */
    private float calculateModuleSize(ResultPoint oneCenterPoint, ResultPoint twoCenterPoint) {
        // Measures from each centre toward the other. If one direction yields NaN, the other is
        // used alone. If both are NaN, the result is NaN.
        float moduleSizeEst1 = calculateModuleSizeOneWay(
                (int) oneCenterPoint.getX(),
                (int) oneCenterPoint.getY(),
                (int) twoCenterPoint.getX(),
                (int) twoCenterPoint.getY());
        float moduleSizeEst2 = calculateModuleSizeOneWay(
                (int) twoCenterPoint.getX(), (int) twoCenterPoint.getY(),
                (int) oneCenterPoint.getX(), (int) oneCenterPoint.getY());
        // A single one-way estimate covers 7 modules, so it is divided by 7. Two estimates are
        // divided by 14.
        if (Float.isNaN(moduleSizeEst1)) {
            return moduleSizeEst2 / 7.0f;
        }
        if (Float.isNaN(moduleSizeEst2)) {
            return moduleSizeEst1 / 7.0f;
        }
        // Average them, and divide by 7 since we've counted the width of 3 black modules,
        // and 1 white and 1 black module on either side. Ergo, divide sum by 14.
        return (moduleSizeEst1 + moduleSizeEst2) / 14.0f;
    }

    /**
     * Measures the black-white-black run from a point towards another point and also in the
     * opposite direction, clipped to the image bounds, and adds both lengths.
     */
    private float calculateModuleSizeOneWay(int fromX, int fromY,
                                            int toX, int toY) {
        float result = sizeOfBlackWhiteBlackRun(fromX, fromY, toX, toY);

        // Mirror the end point through the start point, scaled back into the image
        int otherToX = fromX - (toX - fromX);
        // Stays 0 when the mirrored y falls above the image, because that branch never assigns it.
        int otherToY = 0;
        float scaleX;
        if (otherToX < 0) {
            // Shrinks the mirrored vector so x lands exactly on the edge, and scales the y offset
            // by the same factor to keep the direction. Example: fromX 10, toX 30 gives otherToX
            // -10, so scaleX = 10 / 20 = 0.5.
            scaleX = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else if (otherToX >= image.getWidth()) {
            scaleX = (float) (image.getWidth() - 1 - fromX) / (otherToX - fromX);
            otherToX = image.getWidth() - 1;
        } else {
            scaleX = 1.0f;
        }
        // Uses scaleX so the y of the mirrored point matches the already shortened x.
        int mirroredY = (int) (fromY - (toY - fromY) * scaleX);
        float scaleY;
        if (mirroredY < 0) {
            // Shrinks the vector again so y lands on row 0. The x offset is scaled by scaleY when
            // the run is measured below.
            scaleY = (float) fromY / (fromY - mirroredY);
        } else if (mirroredY >= image.getHeight()) {
            scaleY = (float) (image.getHeight() - 1 - fromY) / (mirroredY - fromY);
            otherToY = image.getHeight() - 1;
        } else {
            otherToY = mirroredY;
            scaleY = 1.0f;
        }
        // The start pixel is counted in both runs
        return result + sizeOfBlackWhiteBlackRun(fromX, fromY, (int) (fromX + (otherToX - fromX) * scaleY), otherToY) - 1.0f;
    }

    /**
     * This method traces a line from a point in the image, in the direction towards another point.
     * It begins in a black region, and keeps going until it finds white, then black, then white again.
     * It reports the distance from the start to this point.
     *
     * @param fromX end point of run
     * @param fromY end point of run
     * @param toX   end point of run
     * @param toY   end point of run
     * @return the number of pixels from "from" to the end of the black-white-black run
     */
    private float sizeOfBlackWhiteBlackRun(int fromX, int fromY, int toX, int toY) {
        // Mild variant of Bresenham's algorithm
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        // Swaps axes so x is the major axis and each step moves exactly one pixel along it. realX
        // and realY undo the swap for pixel reads.
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }

        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // Starting at -dx/2 makes y step near the midpoint of each minor-axis move rather than at
        // its ends.
        int error = -dx / 2;
        int xstep = fromX < toX ? 1 : -1;
        int ystep = fromY < toY ? 1 : -1;

        // In black pixels, looking for white, first or second time.
        int state = 0;
        // Loop up until x == toX, but not beyond
        int xLimit = toX + xstep;
        for (int x = fromX, y = fromY; x != xLimit; x += xstep) {
            int realX = steep ? y : x;
            int realY = steep ? x : y;

            // Does current pixel mean we have moved white to black or vice versa?
            // Scanning black in state 0,2 and white in state 1, so if we find the wrong
            // color, advance to next state or end if we are in state 2 already
            if ((state == 1) == image.get(realX, realY)) {
                if (state == 2) {
                    return MathUtils.distance(x, y, fromX, fromY);
                }
                state++;
            }

            error += dy;
            if (error > 0) {
                // Stops the walk once y has reached toY. The loop then falls through to the state
                // check with x possibly short of toX.
                if (y == toY) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }
        // Found black-white-black; give the benefit of the doubt that the next pixel outside the image
        // is "white" so this last point at (toX+xStep,toY) is the right ending. This is really a
        // small approximation; (toX+xStep,toY+yStep) might be really correct. Ignore this.
        if (state == 2) {
            return MathUtils.distance(toX + xstep, toY, fromX, fromY);
        }
        // else we didn't find even black-white-black; no estimate is really possible
        return Float.NaN;

    }

    /**
     * <p>Detects a QR code in the image.</p>
     *
     * @param hints optional hints to direct method behaviour
     * @return {@link DetectorResult} with the sampled bits and the found points
     * @throws NotFoundException      if no code can be found
     * @throws FormatException        if the code dimension is invalid
     */
    public final DetectorResult detectResult(Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException {

        // The callback comes only from the hints map. It is stored in the field so
        // findAlignmentInRegion can pass it on.
        ResultPointCallback resultPointCallback = hints == null ? null :
                (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        this.resultPointCallback = resultPointCallback;

        FinderPatternFinder2 finder = new FinderPatternFinder2(image, resultPointCallback);
        TripleHolder info = finder.find(hints);
        return processFinderPatternInfo(info);
    }

    protected final DetectorResult processFinderPatternInfo(TripleHolder info) throws NotFoundException, FormatException {

        // TripleHolder holds bottom-left first, top-left second and top-right third. The returned
        // points array keeps the order bottom-left, top-left, top-right.
        ResultPoint topLeft = info.getSecond();
        ResultPoint topRight = info.getThird();
        ResultPoint bottomLeft = info.getFirst();

        float modulesEstimate = estimateModuleSize(topLeft, topRight, bottomLeft);
        // An estimate below one pixel per module is rejected before the dimension is computed.
        if (modulesEstimate < 1.0f) {
            throw NotFoundException.getNotFoundInstance();
        }
        int dimension = calculateDimension(topLeft, topRight, bottomLeft, modulesEstimate);

        com.google.zxing.qrcode.decoder.Version provisionalVersion = com.google.zxing.qrcode.decoder.Version.getProvisionalVersionForDimension(dimension);

        int modulesBetweenFPCenters = provisionalVersion.getDimensionForVersion() - 7;

        AlignmentPattern alignmentPattern = null;
        // Anything above version 1 has an alignment pattern
        if (provisionalVersion.getAlignmentPatternCenters().length > 0) {
            // Guess where a "bottom right" finder pattern would have been
            float bottomRightX = topRight.getX() - topLeft.getX() + bottomLeft.getX();
            float bottomRightY = topRight.getY() - topLeft.getY() + bottomLeft.getY();

            // Estimate that alignment pattern is closer by 3 modules
            // from "bottom right" to known top left location
            float correctionToTopLeft = 1.0f - 3.0f / (float) modulesBetweenFPCenters;
            int estAlignmentX = (int) (topLeft.getX() + correctionToTopLeft * (bottomRightX - topLeft.getX()));
            int estAlignmentY = (int) (topLeft.getY() + correctionToTopLeft * (bottomRightY - topLeft.getY()));

            // Kind of arbitrary -- expand search radius before giving up
            for (int i = 4; i <= 16; i <<= 1) {
                try {
                    alignmentPattern = findAlignmentInRegion(modulesEstimate, estAlignmentX, estAlignmentY, (float) i);
                    break;
                } catch (NotFoundException re) {
                    // try next round
                }
            }
            // If we didn't find alignment pattern... well try anyway without it
        }

        PerspectiveTransform transform =
                createTransform(topLeft, topRight, bottomLeft, alignmentPattern, dimension);

        BitMatrix bits = sampleGrid(image, transform, dimension);

        ResultPoint[] points;
        // Callers receive 3 points without an alignment pattern and 4 with one, always starting
        // with bottom-left, top-left, top-right.
        if (alignmentPattern == null) {
            points = new ResultPoint[] { bottomLeft, topLeft, topRight };
        } else {
            points = new ResultPoint[] { bottomLeft, topLeft, topRight, alignmentPattern };
        }
        return new DetectorResult(bits, points);
    }
}
