/*
 * Provides okio-style helpers: mapping a code-point index in UTF-8 bytes to a UTF-16 char index,
 * writing a ByteString's backing array into a Buffer, and parsing or listing hex digits.
 * codePointIndexToCharIndex delegates to a single-pass scanner that decodes one code point at a
 * time, counting both the code points seen and the UTF-16 units produced, and stops when the
 * requested index is reached. The hex helpers share no state with the scanner.
 */
package de.rendavia.mticket.response;

import okio.ByteString;
import okio.Buffer;

public final class Utf8Utils {
    /**
     * Lowercase only; getHexDigits returns this array itself, so a caller that writes into it
     * changes it for every later caller.
     */
    private static final char[] HEX_DIGIT_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static final int codePointIndexToCharIndex(byte[] $this$codePointIndexToCharIndex, int codePointIndex) {
        return scanUtf8ToUtf16Index($this$codePointIndexToCharIndex, codePointIndex);
    }

    public static final void writeTo(ByteString byteString, Buffer buffer, int offset, int byteCount) {
        Intrinsics.checkNotNullParameter(byteString, "$this$commonWrite");
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // Reads from the ByteString's own data array, so offset and byteCount index that array
        // directly.
        buffer.write(byteString.getData$okio(), offset, byteCount);
    }

    /**
     * Returns the number of UTF-16 chars before the code point at {@code codePointIndex}, or -1 if a malformed
     * sequence, a control character other than LF and CR, or U+FFFD comes first.
     */
    private static final int scanUtf8ToUtf16Index(byte[] $this$scanUtf8ToUtf16Index, int codePointIndex) {
        byte[] data = $this$scanUtf8ToUtf16Index;
        int length = data.length;
        int indexInUtf8 = 0;
        // indexInUtf16 counts the code points decoded so far and is compared with codePointIndex,
        // while outputUtf16Size counts UTF-16 units and adds 2 for a code point at or above
        // U+10000. E.g. for the bytes of "aé", index 1 returns 1; for a four-byte emoji followed
        // by "a", index 1 returns 2.
        int outputUtf16Size = 0;
        int indexInUtf16 = 0;
        outer:
        while (indexInUtf8 < length) {
            byte byte0 = data[indexInUtf8];
            // A non-negative signed byte is a one-byte character; the inner loop then consumes any
            // following one-byte characters without going back through the outer dispatch.
            if (byte0 >= 0) {
                // run of single-byte characters
                int nextIndexInUtf16 = indexInUtf16 + 1;
                // The index test comes before the character test, so the character at the
                // requested index is never itself rejected.
                if (indexInUtf16 == codePointIndex) {
                    return outputUtf16Size;
                }
                if (byte0 != 10 && byte0 != 13 && (byte0 >= 0 && 31 >= byte0 || 127 <= byte0 && 159 >= byte0) || byte0 == 65533) {
                    return -1;
                }
                outputUtf16Size += byte0 < 65536 ? 1 : 2;
                indexInUtf8++;
                while (true) {
                    indexInUtf16 = nextIndexInUtf16;
                    // The loop exits at end of input or at a byte with the high bit set, handing
                    // control back to the outer loop with indexInUtf16 already updated.
                    if (indexInUtf8 >= length || data[indexInUtf8] < 0) {
                        continue outer;
                    }
                    int pos = indexInUtf8 + 1;
                    byte current = data[indexInUtf8];
                    nextIndexInUtf16 = indexInUtf16 + 1;
                    if (indexInUtf16 == codePointIndex) {
                        return outputUtf16Size;
                    }
                    if (current != 10 && current != 13 && (current >= 0 && 31 >= current || 127 <= current && 159 >= current) || current == 65533) {
                        return -1;
                    }
                    outputUtf16Size += current < 65536 ? 1 : 2;
                    indexInUtf8 = pos;
                }
            }
            int nextIndexInUtf16;
            // The arithmetic shift keeps the sign, so -2 matches a lead byte of the form 110xxxxx
            // (0xC0..0xDF); the later branches test 1110xxxx and 11110xxx the same way.
            if (byte0 >> 5 == -2) {
                int pos = indexInUtf8 + 1;
                // A sequence cut off by the end of input counts as malformed: the current count is
                // returned if the requested index is here, otherwise -1.
                if (length <= pos) {
                    if (indexInUtf16 == codePointIndex) {
                        return outputUtf16Size;
                    }
                    return -1;
                }
                byte byte1 = data[pos];
                // A continuation byte must have the form 10xxxxxx.
                if ((byte1 & 0xc0) != 128) {
                    if (indexInUtf16 == codePointIndex) {
                        return outputUtf16Size;
                    }
                    return -1;
                }
                // Example: bytes C3 A9 give 0xE9 after the XORs.
                int codePoint = byte1 ^ 0xf80 ^ (byte0 << 6);
                // A value below 128 would fit in one byte, so this two-byte form is treated as
                // malformed; the 2048 and 65536 limits below do the same for the longer forms.
                if (codePoint < 128) {
                    if (indexInUtf16 == codePointIndex) {
                        return outputUtf16Size;
                    }
                    return -1;
                }
                nextIndexInUtf16 = indexInUtf16 + 1;
                if (indexInUtf16 == codePointIndex) {
                    return outputUtf16Size;
                }
                if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && 31 >= codePoint || 127 <= codePoint && 159 >= codePoint) || codePoint == 65533) {
                    return -1;
                }
                outputUtf16Size += codePoint < 65536 ? 1 : 2;
                indexInUtf8 += 2;
            } else if (byte0 >> 4 == -2) {
                int pos = indexInUtf8 + 2;
                if (length <= pos) {
                    if (indexInUtf16 == codePointIndex) {
                        return outputUtf16Size;
                    }
                    return -1;
                }
                byte byte1 = data[indexInUtf8 + 1];
                if ((byte1 & 0xc0) != 128) {
                    if (indexInUtf16 == codePointIndex) {
                        return outputUtf16Size;
                    }
                    return -1;
                }
                byte byte2 = data[pos];
                if ((byte2 & 0xc0) != 128) {
                    if (indexInUtf16 == codePointIndex) {
                        return outputUtf16Size;
                    }
                    return -1;
                }
                int codePoint = byte2 ^ 0xfffe1f80 ^ (byte1 << 6) ^ (byte0 << 12);
                if (codePoint < 2048) {
                    if (indexInUtf16 == codePointIndex) {
                        return outputUtf16Size;
                    }
                    return -1;
                }
                // Code points in the surrogate range U+D800..U+DFFF are treated as malformed.
                if (55296 <= codePoint && 57343 >= codePoint) {
                    if (indexInUtf16 == codePointIndex) {
                        return outputUtf16Size;
                    }
                    return -1;
                }
                nextIndexInUtf16 = indexInUtf16 + 1;
                if (indexInUtf16 == codePointIndex) {
                    return outputUtf16Size;
                }
                if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && 31 >= codePoint || 127 <= codePoint && 159 >= codePoint) || codePoint == 65533) {
                    return -1;
                }
                outputUtf16Size += codePoint < 65536 ? 1 : 2;
                indexInUtf8 += 3;
            } else {
                if (byte0 >> 3 != -2) {
                    if (indexInUtf16 == codePointIndex) {
                        return outputUtf16Size;
                    }
                    return -1;
                }
                int pos = indexInUtf8 + 3;
                if (length <= pos) {
                    if (indexInUtf16 == codePointIndex) {
                        return outputUtf16Size;
                    }
                    return -1;
                }
                byte byte1 = data[indexInUtf8 + 1];
                if ((byte1 & 0xc0) != 128) {
                    if (indexInUtf16 == codePointIndex) {
                        return outputUtf16Size;
                    }
                    return -1;
                }
                byte byte2 = data[indexInUtf8 + 2];
                if ((byte2 & 0xc0) != 128) {
                    if (indexInUtf16 == codePointIndex) {
                        return outputUtf16Size;
                    }
                    return -1;
                }
                byte byte3 = data[pos];
                if ((byte3 & 0xc0) != 128) {
                    if (indexInUtf16 == codePointIndex) {
                        return outputUtf16Size;
                    }
                    return -1;
                }
                int codePoint = byte3 ^ 0x381f80 ^ (byte2 << 6) ^ (byte1 << 12) ^ (byte0 << 18);
                // Values above U+10FFFF lie outside Unicode and are treated as malformed.
                if (codePoint > 1114111) {
                    if (indexInUtf16 == codePointIndex) {
                        return outputUtf16Size;
                    }
                    return -1;
                }
                if (55296 <= codePoint && 57343 >= codePoint) {
                    if (indexInUtf16 == codePointIndex) {
                        return outputUtf16Size;
                    }
                    return -1;
                }
                if (codePoint < 65536) {
                    if (indexInUtf16 == codePointIndex) {
                        return outputUtf16Size;
                    }
                    return -1;
                }
                nextIndexInUtf16 = indexInUtf16 + 1;
                if (indexInUtf16 == codePointIndex) {
                    return outputUtf16Size;
                }
                if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && 31 >= codePoint || 127 <= codePoint && 159 >= codePoint) || codePoint == 65533) {
                    return -1;
                }
                outputUtf16Size += codePoint < 65536 ? 1 : 2;
                indexInUtf8 += 4;
            }
            indexInUtf16 = nextIndexInUtf16;
        }
        // Unless -1 was returned, reaching the end gives the total UTF-16 length; this is the
        // result for an index past the last code point or a negative one.
        return outputUtf16Size;
    }

    public static final int hexDigitValue(char c) {
        return parseHexDigit(c);
    }

    /**
     * Accepts either case, e.g. 'b' and 'B' both give 11; any other char throws
     * IllegalArgumentException.
     */
    private static final int parseHexDigit(char c) {
        if ('0' <= c && '9' >= c) {
            return c - '0';
        }
        if ('a' <= c && 'f' >= c) {
            return (c - 'a') + 10;
        }
        if ('A' <= c && 'F' >= c) {
            return (c - 'A') + 10;
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    public static final char[] getHexDigits() {
        return HEX_DIGIT_CHARS;
    }
}
