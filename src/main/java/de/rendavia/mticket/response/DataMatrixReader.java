/*
 * Turns a black-and-white image into a Data Matrix scan result. decode picks one of two paths:
 * when the hints hold the PURE_BARCODE key, sampleGrid reads the grid straight off the bitmap,
 * using a module size measured by moduleSize; otherwise a Detector locates the code first. Both
 * paths then run the shared MatrixDecoder. decode wraps the decoder's text, raw byte segments and
 * error-correction level in a ScanResult.
 */
package de.rendavia.mticket.response;

import java.util.List;
import java.util.Map;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultMetadataType;

/**
 * This implementation can detect and decode Data Matrix codes in an image.
 *
 */
public final class DataMatrixReader implements CodeDecoder {

    /**
     * Shared zero-length array used as the result points on the pure path, where no corner
     * positions are located.
     */
    private static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

    /**
     * Reused across every decode call; reset leaves it as it is.
     */
    private final MatrixDecoder decoder = new MatrixDecoder();

    /**
     * Reads the bits of a code from a "pure" image -- that is, a pure monochrome image
     * which contains only an unrotated, unskewed image of a code, with some white border
     * around it.
     */
    private static BitMatrix sampleGrid(BitMatrix image) throws NotFoundException {

        // Corners of the bounding box of all black pixels; an image with no black pixel yields
        // null, which is reported as not found below.
        int[] topLeft = image.getTopLeftOnBit();

        int[] bottomRight = image.getBottomRightOnBit();

        if (topLeft == null || bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // The run measured starts at the top-left corner, where a Data Matrix top edge alternates
        // black and white modules, so the run is one module wide.
        int moduleSize = moduleSize(topLeft, image);

        int top = topLeft[1];
        int bottom = bottomRight[1];
        int left = topLeft[0];
        int right = bottomRight[0];

        // Example: left 10, right 109 and module 5 give (109 - 10 + 1) / 5 = 20 columns; integer
        // division drops any partial module.
        int matrixWidth = (right - left + 1) / moduleSize;
        int matrixHeight = (bottom - top + 1) / moduleSize;
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Push in the "border" by half the module width so that we start
        // sampling in the middle of the module.
        int nudge = moduleSize / 2;
        // With module 5 the nudge is 2, so column x is sampled at pixel 12 + 5x (12, 17, 22, ...),
        // inside each module rather than on its edge.
        top += nudge;
        left += nudge;

        // Now just read off the bits
        BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
        for (int y = 0; y < matrixHeight; y++) {
            int iOffset = top + y * moduleSize;
            for (int x = 0; x < matrixWidth; x++) {
                if (image.get(left + x * moduleSize, iOffset)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

    /**
     * Walks right from the top-left black pixel to the first white pixel, and the run length is
     * the module size. Reaching the right edge without finding white, or a zero-length run, cannot
     * give a size and is reported as not found.
     */
    private static int moduleSize(int[] leftTopBlack, BitMatrix image) throws NotFoundException {
        int width = image.getWidth();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        while (x < width && image.get(x, y)) {
            x++;
        }
        if (x == width) {
            throw NotFoundException.getNotFoundInstance();
        }

        int moduleSize = x - leftTopBlack[0];
        if (moduleSize == 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        return moduleSize;
    }

    @Override
    public ScanResult decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ReusableException, InvalidVersionException {
        CodeData decoderResult;
        ResultPoint[] points;
        // Only the presence of the key matters; its value is never read.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bits = sampleGrid(image.getBlackMatrix());
            decoderResult = decoder.decode(bits);
            points = EMPTY_POINTS;
        } else {
            ConfigBundle detectorResult = new Detector(image.getBlackMatrix()).detect();
            decoderResult = decoder.decode(detectorResult.getConfig());
            points = detectorResult.getItems();
        }
        ScanResult result = new ScanResult(decoderResult.getFormat(), decoderResult.getData(), points, BarcodeFormat.DATA_MATRIX);
        List<byte[]> byteSegments = decoderResult.getSegments();
        // Metadata is added only when the decoder supplies a value, so an absent value leaves no
        // key in the result.
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.getName();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }

        return result;
    }

    /**
     * No per-scan state is kept, so there is nothing to clear.
     */
    @Override
    public void reset() {
        // do nothing
    }
}
