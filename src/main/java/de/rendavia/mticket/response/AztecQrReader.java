/*
 * Decodes an Aztec symbol from a binarized image into a ScanResult. It detects and decodes the
 * symbol as seen, and if that fails it tries once more with detection mirrored. On success it
 * reports the symbol's points to an optional callback hint. It then copies the byte segments and
 * the error-correction name into the result metadata.
 */
package de.rendavia.mticket.response;

import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecDetectorResult;
import java.util.List;
import java.util.Map;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

public final class AztecQrReader implements CodeDecoder {
    @Override
    public ScanResult decode(BinaryBitmap binaryBitmap, Map<DecodeHintType, ?> map) throws NotFoundException, InvalidVersionException {
        // One detector serves both attempts; only the mirror flag passed to detect differs.
        AztecDetector aztecDetector = new AztecDetector(binaryBitmap.getBlackMatrix());
        NotFoundException notFoundException = null;
        InvalidVersionException invalidVersionException = null;
        ResultPoint[] points = null;
        CodeData codeData = null;
        try {
            AztecDetectorResult detectorResult = aztecDetector.detect(false);
            points = detectorResult.getPoints();
            codeData = new AztecDecoder().decode(detectorResult);
        } catch (NotFoundException e9) {
            notFoundException = e9;
        } catch (InvalidVersionException e11) {
            invalidVersionException = e11;
        }
        if (codeData == null) {
            // Retry with the mirrored symbol; a failure of the first attempt takes precedence.
            try {
                AztecDetectorResult detectorResult = aztecDetector.detect(true);
                points = detectorResult.getPoints();
                codeData = new AztecDecoder().decode(detectorResult);
            } catch (NotFoundException | InvalidVersionException e) {
                // At most one of the two first-attempt exceptions is set, because either catch
                // ends that attempt.
                if (notFoundException != null) {
                    throw notFoundException;
                }
                if (invalidVersionException != null) {
                    throw invalidVersionException;
                }
                throw e;
            }
        }
        if (map != null) {
            // Points are reported only when the caller supplied this hint, and a null hint map
            // skips reporting altogether.
            ResultPointCallback resultPointCallback = (ResultPointCallback) map.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (resultPointCallback != null) {
                for (ResultPoint point : points) {
                    resultPointCallback.foundPossibleResultPoint(point);
                }
            }
        }
        // The timestamp is the decode time in epoch milliseconds, read from the system clock.
        ScanResult scanResult = new ScanResult(codeData.getFormat(), codeData.getData(), codeData.getBitLength(), points, BarcodeFormat.AZTEC, System.currentTimeMillis());
        List segments = codeData.getSegments();
        if (segments != null) {
            scanResult.putMetadata(ResultMetadataType.BYTE_SEGMENTS, segments);
        }
        String name = codeData.getName();
        if (name != null) {
            scanResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, name);
        }
        return scanResult;
    }

    /**
     * The reader keeps no state between calls, so there is nothing to reset.
     */
    @Override
    public void reset() {
    }
}
