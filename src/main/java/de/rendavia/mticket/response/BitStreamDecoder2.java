/*
 * Picks a concrete decoder for a BitArray by reading a short prefix of it. The constructor keeps
 * the source and builds a BitStreamDecoder over it, and subclasses share both through the getters.
 * create tests bit 1, then bit 2, then reads values of 4, 5 and 7 bits with readBits from position
 * 1, returning the first match.
 */
package de.rendavia.mticket.response;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

public abstract class BitStreamDecoder2 {

    private final BitArray source;
    private final BitStreamDecoder bitReader;

    BitStreamDecoder2(BitArray source) {
        this.source = source;
        bitReader = new BitStreamDecoder(source);
    }

    public static BitStreamDecoder2 create(BitArray bits) {
        if (bits.get(1)) {
            return new q(bits);
        } else if (!bits.get(2)) {
            return new GeneralTextDecoder(bits);
        } else {
            // Widths are tried from shortest to longest, so a 4-bit value of 4 or 5 wins before
            // the 5-bit and 7-bit reads happen.
            int fourBitEncodationMethod = BitStreamDecoder.readBits(bits, 1, 4);
            switch (fourBitEncodationMethod) {
                case 4:
                    return new k(bits);
                case 5:
                    return new l(bits);
            }

            int fiveBitEncodationMethod = BitStreamDecoder.readBits(bits, 1, 5);
            switch (fiveBitEncodationMethod) {
                case 12:
                    return new m(bits);
                case 13:
                    return new n(bits);
            }

            // For 56 to 63, the value's lowest bit picks "310" (0) or "320" (1), and its next two
            // bits pick "11", "13", "15" or "17". Example: 58 is 0111010, which gives "310" and
            // "13".
            int sevenBitEncodationMethod = BitStreamDecoder.readBits(bits, 1, 7);
            switch (sevenBitEncodationMethod) {
                case 56:
                    return new o(bits, "310", "11");
                case 57:
                    return new o(bits, "320", "11");
                case 58:
                    return new o(bits, "310", "13");
                case 59:
                    return new o(bits, "320", "13");
                case 60:
                    return new o(bits, "310", "15");
                case 61:
                    return new o(bits, "320", "15");
                case 62:
                    return new o(bits, "310", "17");
                case 63:
                    return new o(bits, "320", "17");
            }
            throw new IllegalStateException("unknown decoder: " + bits);
        }
    }

    public abstract String decode() throws NotFoundException, InvalidVersionException;

    protected final BitStreamDecoder getBitReader() {
        return bitReader;
    }

    protected final BitArray getSource() {
        return source;
    }
}
