/*
 * Reads unsigned bit fields of 1 to 32 bits from a byte array, most significant bit first. A byte
 * position together with a bit offset (0 to 7) inside that byte marks the next unread bit, and
 * each read advances both.
 */
package de.rendavia.mticket.response;

public final class BitReader {
    private final byte[] data;
    private int bitOffset;
    private int bytePosition;

    public BitReader(byte[] data) {
        this.data = data;
    }

    /**
     * For example, with 3 bytes, bytePosition 1 and bitOffset 3, it returns (3 - 1) * 8 - 3 = 13.
     */
    public int remainingBits() {
        return ((this.data.length - this.bytePosition) * 8) - this.bitOffset;
    }

    public int getBitOffset() {
        return this.bitOffset;
    }

    public int getBytePosition() {
        return this.bytePosition;
    }

    public int readBits(int bits) {
        // Counts outside 1..32, or larger than what is left, throw before any state changes, so
        // the reads below stay inside the array.
        if (bits <= 0 || bits > 32 || bits > remainingBits()) {
            throw new IllegalArgumentException(String.valueOf(bits));
        }
        int bitOffset = this.bitOffset;
        int result = 0;
        if (bitOffset > 0) {
            // finish the partially consumed current byte first
            int availableBits = 8 - bitOffset;
            int readCount;
            if (bits < availableBits) {
                readCount = bits;
            } else {
                readCount = availableBits;
            }
            // For example, with bitOffset 3 and a 4-bit read: availableBits is 5, readCount is 4,
            // shift is 1 and mask is 0b00011110, so bits 3 to 6 of the byte are taken and
            // bitOffset becomes 7.
            int shift = availableBits - readCount;
            int mask = (255 >>> (8 - readCount)) << shift;
            result = (this.data[this.bytePosition] & mask) >> shift;
            bits -= readCount;
            this.bitOffset = bitOffset + readCount;
            if (this.bitOffset == 8) {
                this.bitOffset = 0;
                this.bytePosition++;
            }
        }
        // Bits can only remain here when the first branch used up its whole byte and reset
        // bitOffset to 0, so the rest of the read starts on a byte boundary.
        if (bits > 0) {
            while (bits >= 8) {
                result = (result << 8) | (this.data[this.bytePosition] & 255);
                this.bytePosition++;
                bits -= 8;
            }
            if (bits > 0) {
                // The final partial byte contributes its top bits, and bitOffset is left at that
                // count, which is below 8.
                int remainderShift = 8 - bits;
                result = (result << bits)
                        | ((((255 >> remainderShift) << remainderShift) & this.data[this.bytePosition]) >> remainderShift);
                this.bitOffset += bits;
            }
        }
        return result;
    }
}
