/*
 * Compresses 8-bit pixel indices into a GIF image data stream. encodeImage writes the minimum code
 * size, runs encode over width*height pixels and ends with a zero-length block. encode looks up
 * prefix+pixel strings in an open-addressed hash table and passes codes to output, which packs
 * them into variable-width bits. addByte gathers the bytes into length-prefixed sub-blocks.
 */
package de.rendavia.mticket.response;

import java.io.IOException;
import java.io.OutputStream;

// Variable-length-code LZW compressor for GIF image data.
class LzwEncoder {
    private int width;
    private int height;
    private int minCodeSize;
    private int remaining;
    private int inputPosition;

    int[] bitMasks = {0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535};

    LzwEncoder(int width, int height, byte[] pixAry, int colorDepth) {
        this.width = width;
        this.height = height;
        this.pixels = pixAry;
        // The minimum code size is never below 2, so a 1-bit image still starts with 3-bit codes:
        // ClearCode 4, EOFCode 5, first free code 6.
        this.minCodeSize = Math.max(2, colorDepth);
    }

    private int readPixel() {
        int i = this.remaining;
        if (i == 0) {
            return -1;
        }
        this.remaining = i - 1;
        byte[] data = this.pixels;
        int position = this.inputPosition;
        this.inputPosition = position + 1;
        return data[position] & 0xff;
    }
    int maxBits = 12;
    int maxTableSize = 4096;
    /**
     * Each slot pairs a packed key in hashKeys (-1 means empty) with the code assigned to that
     * string in codeValues.
     */
    int[] hashKeys = new int[5003];
    int[] codeValues = new int[5003];
    int hashSize = 5003;
    int freeCode = 0;
    boolean ClearFlag = false;
    int currentWord = 0;
    int bitPosition = 0;

    private byte[] pixels;
    byte[] packetBuffer = new byte[256];
    int a_count;

    void addByte(byte b, OutputStream os) throws IOException {
        byte[] buffer = this.packetBuffer;
        int i = this.a_count;
        this.a_count = i + 1;
        buffer[i] = b;
        // Flushes at 254 bytes, so each sub-block written by flushPacket fits under its one-byte
        // length prefix.
        if (this.a_count >= 254) {
            flushPacket(os);
        }
    }

    void clearBlock(OutputStream os) throws IOException {
        clearHashTable(this.hashSize);
        // Resetting the dictionary sets ClearFlag. The next output call, which writes this
        // ClearCode at the current width, then returns the code width to initBits.
        this.freeCode = this.ClearCode + 2;
        this.ClearFlag = true;
        output(this.ClearCode, os);
    }

    void clearHashTable(int hsize) {
        for (int i = 0; i < hsize; i++) {
            this.hashKeys[i] = -1;
        }
    }

    void encode(int initBits, OutputStream os) throws IOException {
        this.initBits = initBits;
        this.ClearFlag = false;
        this.n_bits = this.initBits;
        this.maxCode = this.maxCodeFor(this.n_bits);
        this.ClearCode = 1 << (this.initBits - 1);
        this.EOFCode = this.ClearCode + 1;
        this.freeCode = this.ClearCode + 2;
        this.a_count = 0;
        int ent = this.readPixel();
        int hshift = 0;
        // For hashSize 5003 the loop doubles four times before reaching 65536, so hshift ends as 8
        // - 4 = 4. The index (c << 4) ^ ent then stays below 4096.
        for (int fcode = this.hashSize; fcode < 65536; fcode *= 2) {
            hshift++;
        }
        hshift = 8 - hshift;
        int hsizeReg = this.hashSize;
        clearHashTable(hsizeReg);
        output(this.ClearCode, os);
        outerLoop:
        while (true) {
            int c = this.readPixel();
            if (c == -1) {
                this.output(ent, os);
                this.output(this.EOFCode, os);
                return;
            }
            // The key packs the pixel above the 12 bits of the prefix code, so each prefix+pixel
            // pair has its own key. For example, c = 3 and ent = 258 give 3*4096 + 258 = 12546.
            int fcode = (c << this.maxBits) + ent;
            int i = (c << hshift) ^ ent;
            int hsizeRegister = this.hashSize;
            if (this.hashKeys[i] == fcode) {
                ent = this.codeValues[i];
            } else {
                if (this.hashKeys[i] >= 0) {
                    // secondary probe on hash collision
                    int disp = i != 0 ? (hsizeRegister - i) : 1;
                    do {
                        i -= disp;
                        if (i < 0) {
                            i += hsizeRegister;
                        }
                        if (this.hashKeys[i] == fcode) {
                            ent = this.codeValues[i];
                            continue outerLoop;
                        }
                    } while (this.hashKeys[i] >= 0);
                }
                this.output(ent, os);
                ent = c;
                if (this.freeCode < this.maxTableSize) {
                    this.codeValues[i] = this.freeCode++;
                    this.hashKeys[i] = fcode;
                } else {
                    this.clearBlock(os);
                }
            }
        }
    }

    void encodeImage(OutputStream os) throws IOException {
        os.write(this.minCodeSize);
        this.remaining = width * height;
        this.inputPosition = 0;
        this.encode(this.minCodeSize + 1, os);
        os.write(0);
    }

    void flushPacket(OutputStream os) throws IOException {
        if (this.a_count > 0) {
            os.write(this.a_count);
            os.write(this.packetBuffer, 0, this.a_count);
            this.a_count = 0;
        }
    }

    void output(int code, OutputStream os) throws IOException {
        // Keeps only the pending bitPosition bits and ORs the new code above them. For example,
        // with 1 pending bit and 9-bit codes, bitPosition becomes 10, one byte goes out and 2 bits
        // remain.
        this.currentWord &= this.bitMasks[this.bitPosition];
        if (this.bitPosition > 0) {
            this.currentWord |= (code << this.bitPosition);
        } else {
            this.currentWord = code;
        }
        this.bitPosition += this.n_bits;
        while (this.bitPosition >= 8) {
            this.addByte((byte) (this.currentWord & 0xFF), os);
            this.currentWord >>= 8;
            this.bitPosition -= 8;
        }
        // If the next entry is going to be too big for the code size,
        // then increase it, if possible.
        if (this.freeCode > this.maxCode || this.ClearFlag) {
            if (this.ClearFlag) {
                this.maxCode = this.maxCodeFor(this.n_bits = this.initBits);
                this.ClearFlag = false;
            } else {
                ++this.n_bits;
                // At 12 bits maxCode becomes 4096, which freeCode never exceeds, so the width
                // stops growing until a clear.
                if (this.n_bits == this.maxBits)
                    this.maxCode = maxTableSize;
                else
                    this.maxCode = this.maxCodeFor(this.n_bits);
            }
        }

        if (code == this.EOFCode) {
            // At EOF, write the rest of the buffer.
            while (this.bitPosition > 0) {
                this.addByte((byte) (this.currentWord & 0xFF), os);
                this.currentWord >>= 8;
                this.bitPosition -= 8;
            }
            this.flushPacket(os);
        }
    }

    final int maxCodeFor(int n_bits) {
        return (1 << n_bits) - 1;
    }
    int n_bits;

    int maxCode;

    int initBits;

    int ClearCode;

    int EOFCode;
}
