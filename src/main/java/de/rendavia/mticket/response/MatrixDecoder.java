/*
 * Decodes a Data Matrix symbol from a bit matrix: it reads the version and the raw codewords,
 * splits them into data blocks, and applies Reed-Solomon error correction to each block. It then
 * merges the corrected data codewords into one byte stream and hands that to
 * DecoderResultFactory.parse. correctErrors corrects each block in place before decode copies its
 * data part out.
 */
package de.rendavia.mticket.response;

import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

public final class MatrixDecoder {
    private final ReedSolomonDecoder decoder = new ReedSolomonDecoder(GaloisField.DATA_MATRIX_FIELD);

    private void correctErrors(byte[] codewordBytes, int numDataCodewords) throws DecodeException {
        // Java bytes are signed, so masking with 0xff gives the unsigned codeword; byte -1 becomes
        // 255.
        int[] codewordsInts = new int[codewordBytes.length];
        for (int i = 0; i < codewordBytes.length; i++) {
            codewordsInts[i] = codewordBytes[i] & 0xff;
        }
        try {
            // The second argument is the count of error-correction codewords: for example, 8 total
            // and 5 data give 3.
            this.decoder.decode(codewordsInts, codewordBytes.length - numDataCodewords);
        } catch (ReedSolomonException e) {
            throw DecodeException.getInstance();
        }
        // Only the data codewords are copied back; the corrected error-correction part is not
        // needed after this.
        for (int i2 = 0; i2 < numDataCodewords; i2++) {
            codewordBytes[i2] = (byte) codewordsInts[i2];
        }
    }

    public DecoderResult decode(BinaryBitmap binaryBitmap) throws InvalidFormatException, DecodeException {
        BitMatrixParser parser = new BitMatrixParser(binaryBitmap);
        Version version = parser.readVersion();
        DataBlock[] dataBlocks = DataBlock.deinterleave(parser.readCodewords(), version);
        // The result buffer holds exactly the data codewords of all blocks combined.
        int length = 0;
        for (DataBlock dataBlock : dataBlocks) {
            length += dataBlock.getNumDataCodewords();
        }
        byte[] resultBytes = new byte[length];
        int blockCount = dataBlocks.length;
        for (int i = 0; i < blockCount; i++) {
            DataBlock dataBlock2 = dataBlocks[i];
            byte[] codewordBytes = dataBlock2.getCodewords();
            int numDataCodewords = dataBlock2.getNumDataCodewords();
            correctErrors(codewordBytes, numDataCodewords);
            // De-interleave the data codewords of all blocks into one stream.
            for (int i2 = 0; i2 < numDataCodewords; i2++) {
                // Block i supplies every blockCount-th byte; with 2 blocks, block 1's codeword 2
                // lands at index 2*2+1 = 5.
                resultBytes[(i2 * blockCount) + i] = codewordBytes[i2];
            }
        }
        return DecoderResultFactory.parse(resultBytes);
    }
}
