/*
 * Wraps a ZXing Binarizer so callers get its black matrix, single rows, size and rotation through
 * one object. The full matrix is built on first request and kept, while rows, width and height are
 * read from the binarizer on each call.
 */
package de.rendavia.mticket.response;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

public final class BinaryBitmap {

    private final Binarizer binarizer;
    /**
     * Null until getBlackMatrix succeeds; after that it is reused for this bitmap.
     */
    private BitMatrix blackMatrix;

    public BinaryBitmap(Binarizer binarizer) {
        if (binarizer == null) {
            throw new IllegalArgumentException("Binarizer must be non-null.");
        }
        this.binarizer = binarizer;
    }


    public BitMatrix getBlackMatrix() throws NotFoundException {
        if (blackMatrix == null) {
            // If the binarizer throws, the field stays null and the next call tries again.
            blackMatrix = binarizer.getBlackMatrix();
        }
        return blackMatrix;
    }


    public BitArray getBlackRow(int vectorIndex, BitArray bitArray) throws NotFoundException {
        return binarizer.getBlackRow(vectorIndex, bitArray);
    }


    public int getHeight() {
        return binarizer.getHeight();
    }


    public int getWidth() {
        return binarizer.getWidth();
    }


    public boolean isRotateSupported() {
        return binarizer.getLuminanceSource().isRotateSupported();
    }


    public BinaryBitmap rotateCounterClockwise() {
        LuminanceSource row = binarizer.getLuminanceSource().rotateCounterClockwise();
        // The rotated bitmap gets a new binarizer of the same kind, and it starts with no cached
        // matrix.
        return new BinaryBitmap(binarizer.createBinarizer(row));
    }


    @Override
    public String toString() {
        try {
            // Returns an empty string when no matrix can be produced.
            return getBlackMatrix().toString();
        } catch (NotFoundException e) {
            return "";
        }
    }
}
