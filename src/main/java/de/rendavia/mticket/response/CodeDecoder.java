/*
 * Declares a barcode decoder contract: decode turns a bitmap and a hint map into a ScanResult or
 * throws one of five checked exceptions, and reset takes no arguments.
 */
package de.rendavia.mticket.response;

import java.util.Map;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public interface CodeDecoder {
    /**
     * Callers must handle each listed exception, since a failed scan is reported by throwing
     * rather than by returning null.
     */
    ScanResult decode(BinaryBitmap imageSource, Map<DecodeHintType, ?> map) throws NotFoundException, ChecksumException, FormatException, DecodeException, InvalidVersionException;

    void reset();
}
