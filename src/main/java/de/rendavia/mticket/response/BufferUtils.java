/*
 * Static helpers for byte-range comparison, bounds checks, hex formatting and byte-order reversal.
 */
package de.rendavia.mticket.response;

public final class BufferUtils {
    public static final boolean rangeEquals(byte[] bArr, int i, byte[] bArr2, int i2, int i3) {
        Intrinsics.f(bArr, "a");
        Intrinsics.f(bArr2, "b");
        for (int i4 = 0; i4 < i3; i4++) {
            if (bArr[i4 + i] != bArr2[i4 + i2]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkOffsetAndCount(long j, long j2, long j3) {
        // OR-ing offset and count is negative if either one is. Subtracting offset from size
        // avoids the overflow that offset plus count could hit. Example: size 10, offset 4, count
        // 7 throws, since 6 < 7.
        if ((j2 | j3) < 0 || j2 > j || j - j2 < j3) {
            throw new ArrayIndexOutOfBoundsException("size=" + j + " offset=" + j2 + " byteCount=" + j3);
        }
    }

    public static final String byteToHex(byte b) {
        // Masking after the shift drops sign extension, so byte -1 indexes digits 15 and 15.
        return new String(new char[]{Utf8Utils.getHexDigits()[(b >> 4) & 15], Utf8Utils.getHexDigits()[b & 15]});
    }

    public static final String intToHex(int i) {
        // Zero is handled apart because stripping every leading '0' would leave an empty string.
        if (i == 0) {
            return "0";
        }
        char[] cArr = new char[8];
        cArr[0] = Utf8Utils.getHexDigits()[(i >> 28) & 15];
        cArr[1] = Utf8Utils.getHexDigits()[(i >> 24) & 15];
        cArr[2] = Utf8Utils.getHexDigits()[(i >> 20) & 15];
        cArr[3] = Utf8Utils.getHexDigits()[(i >> 16) & 15];
        cArr[4] = Utf8Utils.getHexDigits()[(i >> 12) & 15];
        cArr[5] = Utf8Utils.getHexDigits()[(i >> 8) & 15];
        cArr[6] = Utf8Utils.getHexDigits()[(i >> 4) & 15];
        cArr[7] = Utf8Utils.getHexDigits()[i & 15];
        int i2 = 0;
        for (; i2 < 8 && cArr[i2] == '0'; i2++) {
        }
        return new String(cArr, i2, 8 - i2);
    }

    public static final int reverseBytesInt(int i) {
        // Example: 0x11223344 becomes 0x44332211; the unsigned shift keeps the top byte from
        // sign-extending.
        return ((i & 255) << 24) | ((-16777216 & i) >>> 24) | ((16711680 & i) >>> 8) | ((65280 & i) << 8);
    }

    public static final short reverseBytesShort(short s) {
        int i = s & 65535;
        return (short) (((255 & i) << 8) | ((65280 & i) >>> 8));
    }
}
