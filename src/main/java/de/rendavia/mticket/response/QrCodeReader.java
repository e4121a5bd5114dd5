/*
 * Decodes QR codes from a binary bitmap. Without the PURE_BARCODE hint it locates the code with
 * QrDetector. With the hint it assumes an upright, unframed code and samples it directly through
 * sampleMatrix and computeModuleSize. The resulting module matrix goes to the ZXing decoder, and
 * decode copies the text, raw bytes and corner points into a ScanResult, along with the decoder's
 * optional byte segments, error-correction level and structured-append data. The reader keeps no
 * per-scan state, so reset does nothing.
 */
package de.rendavia.mticket.response;

import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.DecoderResult;

import java.util.List;
import java.util.Map;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.DetectorResult;

public class QrCodeReader implements CodeDecoder {
    /**
     * Shared empty array for pure-barcode results, which have no located corner points.
     */
    private static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    private final Decoder decoder = new Decoder();

    // Samples an unrotated, pure barcode image into a module matrix
    private static BitMatrix sampleMatrix(BitMatrix bitMatrix) throws NotFoundException {
        int[] topLeft = bitMatrix.getTopLeftOnBit();
        int[] bottomRight = bitMatrix.getBottomRightOnBit();
        // An image with no set pixel has no corners and cannot contain a code.
        if (topLeft == null || bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        float moduleSize = computeModuleSize(topLeft, bitMatrix);
        int top = topLeft[1];
        int bottom = bottomRight[1];
        int left = topLeft[0];
        int right = bottomRight[0];
        if (left >= right || top >= bottom) {
            throw NotFoundException.getNotFoundInstance();
        }
        int height = bottom - top;
        // The code is square, so the box is resized to match its height; for example, top-left
        // (10,10) and bottom-right (230,219) give right = 219, and a right edge beyond the image
        // throws.
        if (height != right - left) {
            right = left + height;
            if (right >= bitMatrix.getWidth()) {
                throw NotFoundException.getNotFoundInstance();
            }
        }
        // The +1 counts both edge pixels; for example, a 210-pixel span with 10-pixel modules
        // gives round(210 / 10) = 21 modules.
        int matrixWidth = Math.round(((right - left) + 1) / moduleSize);
        int matrixHeight = Math.round((height + 1) / moduleSize);
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        if (matrixHeight != matrixWidth) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Sampling starts half a module in to hit module centres; with a module size of 10, the
        // first sample is at left + 5.
        int nudge = (int) (moduleSize / 2.0f);
        int sampleTop = top + nudge;
        int sampleLeft = nudge + left;
        // Checks where the last sample column lands; with left 10, 21 modules of 10 and right 219,
        // 200 + 15 - 219 = -4, so nothing shifts. An overshoot of up to half a module moves the
        // start back, and a larger one throws.
        int overshootX = (((int) ((matrixWidth - 1) * moduleSize)) + sampleLeft) - right;
        if (overshootX > 0) {
            if (overshootX > nudge) {
                throw NotFoundException.getNotFoundInstance();
            }
            sampleLeft -= overshootX;
        }
        int overshootY = (((int) ((matrixHeight - 1) * moduleSize)) + sampleTop) - bottom;
        if (overshootY > 0) {
            if (overshootY > nudge) {
                throw NotFoundException.getNotFoundInstance();
            }
            sampleTop -= overshootY;
        }
        BitMatrix sampled = new BitMatrix(matrixWidth, matrixHeight);
        for (int y = 0; y < matrixHeight; y++) {
            // Each module is read at a single pixel, with y times module size truncated to whole
            // pixels.
            int offsetY = ((int) (y * moduleSize)) + sampleTop;
            for (int x = 0; x < matrixWidth; x++) {
                if (bitMatrix.get(((int) (x * moduleSize)) + sampleLeft, offsetY)) {
                    sampled.set(x, y);
                }
            }
        }
        return sampled;
    }

    @Override // de.rendavia.mticket.response.CodeDecoder
    public final ScanResult decode(BinaryBitmap binaryBitmap, Map<DecodeHintType, ?> map) throws NotFoundException, ChecksumException, FormatException {
        ResultPoint[] points;
        DecoderResult decoderResult;
        if (map == null || !map.containsKey(DecodeHintType.PURE_BARCODE)) {
            // The detector finds and straightens the code and supplies its corner points.
            DetectorResult detectorResult = new QrDetector(binaryBitmap.getBlackMatrix()).detectResult(map);
            DecoderResult detectedResult = this.decoder.decode(detectorResult.getBits(), map);
            points = detectorResult.getPoints();
            decoderResult = detectedResult;
        } else {
            BitMatrix blackMatrix = sampleMatrix(binaryBitmap.getBlackMatrix());
            decoderResult = this.decoder.decode(blackMatrix, map);
            points = NO_POINTS;
        }
        // When the code was read mirrored, the metadata adjusts the points to match.
        if (decoderResult.getOther() instanceof QRCodeDecoderMetaData) {
            ((QRCodeDecoderMetaData) decoderResult.getOther()).applyMirroredCorrection(points);
        }
        ScanResult scanResult = new ScanResult(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.QR_CODE);
        List<byte[]> segments = decoderResult.getByteSegments();
        if (segments != null) {
            scanResult.putMetadata(ResultMetadataType.BYTE_SEGMENTS, segments);
        }
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            scanResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // Sequence number and parity are stored only when the symbol belongs to a
        // structured-append set.
        if (decoderResult.hasStructuredAppend()) {
            scanResult.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.getStructuredAppendSequenceNumber());
            scanResult.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.getStructuredAppendParity());
        }
        return scanResult;
    }

    @Override // de.rendavia.mticket.response.CodeDecoder
    public void reset() {
    }

    // Walks the diagonal from the top-left corner across the finder pattern (seven modules wide)
    private static float computeModuleSize(int[] topLeft, BitMatrix bitMatrix) throws NotFoundException {
        int height = bitMatrix.getHeight();
        int width = bitMatrix.getWidth();
        int x = topLeft[0];
        int y = topLeft[1];
        // The walk starts on the top-left set pixel, so the initial state is black.
        boolean inBlack = true;
        int transitions = 0;
        while (x < width && y < height) {
            if (inBlack != bitMatrix.get(x, y)) {
                transitions++;
                // Across a finder pattern the diagonal runs black, white, black, white, black,
                // which is four colour changes. The fifth change is the first pixel past the
                // pattern, so x - topLeft[0] spans seven modules; for example, 70 pixels give a
                // module size of 10.
                if (transitions == 5) {
                    break;
                }
                inBlack = !inBlack;
            }
            x++;
            y++;
        }
        // Reaching the image edge before the fifth change means no complete finder pattern was
        // crossed.
        if (x == width || y == height) {
            throw NotFoundException.getNotFoundInstance();
        }
        return (x - topLeft[0]) / 7.0f;
    }
}
