/*
 * Reads codewords from a bit matrix and corrects the first 20 as one block. The low four bits of
 * the first codeword then pick how the rest is corrected as two interleaved blocks, and the
 * gathered data bytes go to DataDecoder with that number.
 */
package de.rendavia.mticket.response;

import java.util.Map;
import com.google.zxing.DecodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

public final class ReedSolomonBlockDecoder {

    private final ReedSolomonDecoder rsDecoder;

    public ReedSolomonBlockDecoder() {
        rsDecoder = new ReedSolomonDecoder(GaloisField.QR_FIELD);
    }

    // Block 0 covers every codeword; blocks 1 and 2 cover the even and the odd positions.
    private void correctErrors(final byte[] codewordBytes, final int start, final int dataSize, final int ecSize, final int blockID)
            throws ReusableException {
        int codewords = dataSize + ecSize;
        int divisor = blockID == 0 ? 1 : 2;

        // Example: block 1 with 84 data and 40 check codewords takes positions 20, 22, 24 and so
        // on into 62 slots and corrects them with 20 check symbols.
        int[] codewordInts = new int[codewords / divisor];
        for (int i = 0; i < codewords; i++) {
            if (blockID == 0 || i % 2 == blockID - 1) {
                codewordInts[i / divisor] = codewordBytes[i + start] & 0xFF;
            }
        }
        try {
            rsDecoder.decode(codewordInts, ecSize / divisor);
        } catch (ReedSolomonException ignored) {
            // Any Reed-Solomon failure becomes the shared ReusableException.
            throw ReusableException.getInstance();
        }
        // Only data positions are written back; decode never copies the check codewords.
        for (int i = 0; i < dataSize; i++) {
            if (blockID == 0 || i % 2 == blockID - 1) {
                codewordBytes[i + start] = (byte) codewordInts[i / divisor];
            }
        }
    }

    public CodeData decode(BitMatrix bits, final Map<DecodeHintType, ?> hints)
    throws InvalidVersionException, ReusableException {
        byte[] codewords = new BitMatrixParser(bits).readCodewords();

        // Correction must come first, since the version is read from the corrected first codeword.
        correctErrors(codewords, 0, 10, 10, 0);
        final int versionNumber = codewords[0] & 0x0f;

        byte[] resultBytes;
        switch (versionNumber) {
            case 2:
            case 3:
            case 4:
                correctErrors(codewords, 20, 84, 40, 1);
                correctErrors(codewords, 20, 84, 40, 2);
                resultBytes = new byte[94];
                break;
            case 5:
                correctErrors(codewords, 20, 68, 56, 1);
                correctErrors(codewords, 20, 68, 56, 2);
                resultBytes = new byte[78];
                break;
            default:
                throw InvalidVersionException.getInstance();
        }

        System.arraycopy(codewords, 0, resultBytes, 0, 10);
        // Skips positions 10 to 19, the primary check codewords; 94 = 10 + 84 and 78 = 10 + 68.
        System.arraycopy(codewords, 20, resultBytes, 10, resultBytes.length - 10);

        return DataDecoder.decode(resultBytes, versionNumber);
    }
}
