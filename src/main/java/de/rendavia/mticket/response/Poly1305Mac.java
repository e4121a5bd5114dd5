/*
 * Computes and checks a Poly1305 one-time authenticator over a byte message. The 32-byte key
 * splits into r (bytes 0–15, clamped) and s (bytes 16–31). Each 16-byte block is added to the
 * accumulator and multiplied by r modulo 2^130 − 5, using five 26-bit limbs held in longs. The
 * result is fully reduced, added to s, and written as a 16-byte little-endian tag. verifyTag
 * recomputes the tag and compares it with the one supplied.
 */
package de.rendavia.mticket.response;

import java.security.GeneralSecurityException;
import java.util.Arrays;

class Poly1305Mac {

    static byte[] computeTag(byte[] key, byte[] input) {
        // Bytes 0–15 become r and bytes 16–31 become s; any other length is rejected before any
        // work is done.
        if (key.length != 32) {
            throw new IllegalArgumentException("The key length in bytes must be 32.");
        }
        /* clamp r and split it into 26-bit limbs */
        long r0 = loadLimb(key, 0, 0) & 0x3ffffff;
        // The masks apply Poly1305 clamping to r on top of the 26-bit limb extraction.
        long r1 = loadLimb(key, 3, 2) & 0x3ffff03;
        long r2 = loadLimb(key, 6, 4) & 0x3ffc0ff;
        long r3 = loadLimb(key, 9, 6) & 0x3f03fff;
        long r4 = loadLimb(key, 12, 8) & 0x00fffff;

        // Since 2^130 ≡ 5 mod p, any product term that lands above limb 4 wraps back into a lower
        // limb multiplied by 5. Precomputing r·5 saves doing that multiplication inside the loop.
        long s1 = r1 * 5;
        long s2 = r2 * 5;
        long s3 = r3 * 5;
        long s4 = r4 * 5;

        long x0 = 0;
        long x1 = 0;
        long x2 = 0;
        long x3 = 0;
        long x4 = 0;

        /* the main loop */
        byte[] block = new byte[17];
        long y0;
        long y1;
        long y2;
        long y3;
        long y4;
        // An empty input runs no iterations, so the accumulator stays zero and the tag equals s.
        for (int i = 0; i < input.length; i += 16) {
            // add the new message block to y0 to y4
            copyBlock(block, input, i);
            y0 = x0 + loadLimb(block, 0, 0);
            y1 = x1 + loadLimb(block, 3, 2);
            y2 = x2 + loadLimb(block, 6, 4);
            y3 = x3 + loadLimb(block, 9, 6);
            // block[16] holds the 1 pad bit for a full 16-byte block. Its bit 128 falls at bit 24
            // of limb 4, because limb 4 starts at bit 104. For a short final block this byte is 0,
            // and the 1 sits inside the data bytes instead.
            y4 = x4 + (loadLimb(block, 12, 8) | (block[16] << 24));


            // Schoolbook multiplication of y by r modulo p, carrying each limb's overflow above 26
            // bits into the next limb.
            long z0 = y0 * r0 + y1 * s4 + y2 * s3 + y3 * s2 + y4 * s1;
            long z1 = y0 * r1 + y1 * r0 + y2 * s4 + y3 * s3 + y4 * s2 + (z0 >> 26);
            long z2 = y0 * r2 + y1 * r1 + y2 * r0 + y3 * s4 + y4 * s3 + (z1 >> 26);
            long z3 = y0 * r3 + y1 * r2 + y2 * r1 + y3 * r0 + y4 * s4 + (z2 >> 26);
            long z4 = y0 * r4 + y1 * r3 + y2 * r2 + y3 * r1 + y4 * r0 + (z3 >> 26);

            // The carry out of limb 4 is worth 2^130, so it folds back into limb 0 multiplied by
            // 5. Limb 0 is then carried once more into limb 1.
            x0 = (z0 & 0x3ffffff) + (z4 >> 26) * 5;
            x1 = (z1 & 0x3ffffff) + (x0 >> 26);
            x0 &= 0x3ffffff;
            x2 = (z2 & 0x3ffffff);
            x3 = (z3 & 0x3ffffff);
            x4 = (z4 & 0x3ffffff);
        }

        // Finally: Full carry to h0, h1, h2, h3, h4
        long h2 = x2 + (x1 >> 26);
        long h3 = x3 + (h2 >> 26);
        long h4 = x4 + (h3 >> 26);
        long h0 = x0 + (h4 >> 26) * 5;
        long h1 = (x1 & 0x3ffffff) + (h0 >> 26);
        h2 &= 0x3ffffff;
        h3 &= 0x3ffffff;
        h4 &= 0x3ffffff;
        h0 &= 0x3ffffff;

        /* Compute g = h - p, where p = 2^130 - 5 */
        long g0 = h0 + 5;
        long g1 = h1 + (g0 >> 26);
        g0 &= 0x3ffffff;
        long g2 = h2 + (g1 >> 26);
        long g3 = h3 + (g2 >> 26);
        // Adding 5 and subtracting 2^130 through the top limb computes h − p without a branch.
        long g4 = h4 + (g3 >> 26) - (1 << 26);
        g1 &= 0x3ffffff;
        g2 &= 0x3ffffff;
        g3 &= 0x3ffffff;

        // g4 is negative iff h < p; g4SignBit is then all ones, otherwise zero
        long g4SignBit = (g4 >> 63);

        // select h if h < p, otherwise g = h - p
        x0 = ((h0 & g4SignBit) | (g0 & ~g4SignBit));
        // Each limb is chosen by mask rather than by a branch, giving h when h < p and h − p
        // otherwise.
        x1 = ((h1 & g4SignBit) | (g1 & ~g4SignBit));
        x2 = ((h2 & g4SignBit) | (g2 & ~g4SignBit));
        x3 = ((h3 & g4SignBit) | (g3 & ~g4SignBit));
        x4 = ((h4 & g4SignBit) | (g4 & ~g4SignBit));

        /* Repack the 26-bit limbs into four 32-bit words and add the second key half,
         * carrying from each word into the next.
         */
        y0 = ((x0 | (x1 << 26)) & 0xffffffffL) + loadLittleEndian(key, 16);
        // Limb bit offsets 0, 26, 52, 78 and 104 are realigned onto 32-bit word boundaries. Each
        // word's carry (y >> 32) feeds into the next word.
        y1 = ((x1 >> 6 | (x2 << 20)) & 0xffffffffL) + loadLittleEndian(key, 20) + (y0 >> 32);
        y2 = ((x2 >> 12 | (x3 << 14)) & 0xffffffffL) + loadLittleEndian(key, 24) + (y1 >> 32);
        y3 = ((x3 >> 18 | (x4 << 8)) & 0xffffffffL) + loadLittleEndian(key, 28) + (y2 >> 32);

        // Only the low 128 bits are stored; the carry out of y3 is dropped, which makes the sum
        // with s taken mod 2^128.
        byte[] tag = new byte[16];
        storeLittleEndian(tag, y0 & 0xffffffffL, 0);
        storeLittleEndian(tag, y1 & 0xffffffffL, 4);
        storeLittleEndian(tag, y2 & 0xffffffffL, 8);
        storeLittleEndian(tag, y3, 12);
        return tag;
    }

    /**
     * Copies up to 16 message bytes, writes a 1 right after them, and zeroes the rest. For
     * example, with 5 bytes left, bytes 0–4 hold data, byte 5 is 1, and bytes 6–16 are 0. A full
     * block puts the 1 at index 16.
     */
    private static void copyBlock(byte[] blcok, byte[] input, int position) {
        int blockSize = Math.min(16, input.length - position);
        System.arraycopy(input, position, blcok, 0, blockSize);
        blcok[blockSize] = 1;
        if (blockSize != 16) {
            Arrays.fill(blcok, blockSize + 1, blcok.length, (byte) 0);
        }
    }

    /**
     * The offset/shift pairs start limbs at bits 0, 26, 52, 78 and 104. For example, offset 3 with
     * shift 2 gives 3·8 + 2 = 26.
     */
    private static long loadLimb(byte[] input, int offset, int shift) {
        return (loadLittleEndian(input, offset) >> shift) & 0x3ffffff;
    }

    private static long loadLittleEndian(byte[] input, int offset) {
        // Each byte is masked with 0xff to stop sign extension. The final mask clears the sign
        // bits that an int shifted left by 24 can carry into the long.
        return ((input[offset] & 0xff)
                | ((input[offset + 1] & 0xff) << 8)
                | ((input[offset + 2] & 0xff) << 16)
                | ((input[offset + 3] & 0xff) << 24))
                & 0xffffffffL;
    }

    private static void storeLittleEndian(byte[] dst, long value, int offset) {
        // Writes only the low four bytes of value, least significant first.
        for (int i = 0; i < 4; i++) {
            dst[offset + i] = (byte) (value & 0xff);
            value >>= 8;
        }
    }

    /**
     * Throws GeneralSecurityException when the recomputed tag differs; returns normally on a
     * match.
     */
    static void verifyTag(byte[] key, byte[] input, byte[] tag) throws GeneralSecurityException {
        byte[] tag2 = computeTag(key, input);
        if (!ByteUtil.equal(tag2, tag)) {
            throw new GeneralSecurityException("invalid MAC");
        }
    }
}
