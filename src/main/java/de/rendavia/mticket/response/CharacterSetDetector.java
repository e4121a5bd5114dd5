/*
 * Guesses the text encoding of a byte array and returns the name "UTF8", "SJIS", "ISO8859_1" or
 * the platform default charset. An explicit CHARACTER_SET hint wins without looking at the bytes.
 * Otherwise one pass over the bytes keeps a flag for each of the three candidates, with counters
 * for multi-byte UTF-8 characters, Shift_JIS word runs and high Latin-1 symbols. The loop stops
 * early once all three flags are false. A fixed order of tests then picks a result.
 */
package de.rendavia.mticket.response;

import java.nio.charset.Charset;
import java.util.Map;
import com.google.zxing.DecodeHintType;

public final class CharacterSetDetector {
    private static final String defaultCharset = Charset.defaultCharset().name();
    /**
     * Computed once per class load. It lets a run of Shift_JIS-valid bytes count as SJIS even
     * without long katakana or double-byte runs.
     */
    private static final boolean isShiftJisOrEucJp = "SJIS".equalsIgnoreCase(defaultCharset) || "EUC_JP".equalsIgnoreCase(defaultCharset);

    public static String guessEncoding(byte[] bytes, Map<DecodeHintType, ?> map) {
        if (map != null) {
            DecodeHintType hintType = DecodeHintType.CHARACTER_SET;
            if (map.containsKey(hintType)) {
                // Returned as the hint's toString() without reading the bytes, so bytes may be
                // null on this path only.
                return map.get(hintType).toString();
            }
        }
        // Every later path reads bytes, so a null array without a hint throws NullPointerException
        // here.
        int length = bytes.length;
        boolean canBeIso88591 = true;
        boolean canBeShiftJis = true;
        boolean canBeUtf8 = true;
        // UTF-8 byte order mark EF BB BF
        boolean utf8Bom = length > 3 && bytes[0] == -17 && bytes[1] == -69 && bytes[2] == -65;
        int utf8BytesLeft = 0;
        int utf2BytesChars = 0;
        int utf3BytesChars = 0;
        int utf4BytesChars = 0;
        int sjisBytesLeft = 0;
        int sjisKatakanaChars = 0;
        int sjisCurKatakanaWordLength = 0;
        int sjisCurDoubleBytesWordLength = 0;
        int sjisMaxKatakanaWordLength = 0;
        int sjisMaxDoubleBytesWordLength = 0;
        int isoHighOther = 0;
        for (int index = 0; index < length && (canBeIso88591 || canBeShiftJis || canBeUtf8); index++) {
            int value = bytes[index] & 0xff;
            if (canBeUtf8) {
                // A continuation byte is accepted on its high bit alone.
                if (utf8BytesLeft > 0) {
                    if ((value & 0x80) != 0) {
                        utf8BytesLeft--;
                    } else {
                        canBeUtf8 = false;
                    }
                } else if ((value & 0x80) != 0) {
                    if ((value & 0x40) != 0) {
                        // The lead byte's top bits fix how many continuation bytes follow:
                        // 110xxxxx needs 1, 1110xxxx needs 2, 11110xxx needs 3, and 11111xxx rules
                        // UTF-8 out. Example: C3 A9 gives C3 with bit 0x20 clear, so 1 left and
                        // utf2BytesChars 1; A9 has its high bit set, leaving 0.
                        utf8BytesLeft++;
                        if ((value & 0x20) == 0) {
                            utf2BytesChars++;
                        } else {
                            utf8BytesLeft++;
                            if ((value & 0x10) == 0) {
                                utf3BytesChars++;
                            } else {
                                utf8BytesLeft++;
                                if ((value & 8) == 0) {
                                    utf4BytesChars++;
                                } else {
                                    canBeUtf8 = false;
                                }
                            }
                        }
                    } else {
                        // A byte of the form 10xxxxxx with no sequence open cannot start a
                        // character.
                        canBeUtf8 = false;
                    }
                }
            }
            if (canBeIso88591) {
                // Bytes 128–159 are C1 control codes in ISO-8859-1, which rules that charset out.
                if (value > 127 && value < 160) {
                    canBeIso88591 = false;
                } else if (value > 159 && (value < 192 || value == 215 || value == 247)) {
                    isoHighOther++;
                }
            }
            if (canBeShiftJis) {
                if (sjisBytesLeft > 0) {
                    // A Shift_JIS trail byte must be in 64–252 and not 127.
                    if (value >= 64 && value != 127 && value <= 252) {
                        sjisBytesLeft--;
                    } else {
                        canBeShiftJis = false;
                    }
                } else if (value == 128 || value == 160 || value > 239) {
                    canBeShiftJis = false;
                } else if (value > 160 && value < 224) {
                    sjisKatakanaChars++;
                    sjisCurKatakanaWordLength++;
                    if (sjisCurKatakanaWordLength > sjisMaxKatakanaWordLength) {
                        sjisMaxKatakanaWordLength = sjisCurKatakanaWordLength;
                    }
                    sjisCurDoubleBytesWordLength = 0;
                } else {
                    // Any other byte above 127 (129–159 or 224–239) leads a double-byte character.
                    // An ASCII byte ends the double-byte run, and both reset the katakana run.
                    if (value > 127) {
                        sjisBytesLeft++;
                        sjisCurDoubleBytesWordLength++;
                        if (sjisCurDoubleBytesWordLength > sjisMaxDoubleBytesWordLength) {
                            sjisMaxDoubleBytesWordLength = sjisCurDoubleBytesWordLength;
                        }
                    } else {
                        sjisCurDoubleBytesWordLength = 0;
                    }
                    sjisCurKatakanaWordLength = 0;
                }
            }
        }
        // A multi-byte sequence cut off at the end of the input rules the encoding out.
        if (canBeUtf8 && utf8BytesLeft > 0) {
            canBeUtf8 = false;
        }
        if (canBeShiftJis && sjisBytesLeft > 0) {
            canBeShiftJis = false;
        }
        // Pure ASCII input has no multi-byte characters, so it skips this branch and falls
        // through.
        if (canBeUtf8 && (utf8Bom || utf2BytesChars + utf3BytesChars + utf4BytesChars > 0)) {
            return "UTF8";
        }
        if (canBeShiftJis && (isShiftJisOrEucJp || sjisMaxKatakanaWordLength >= 3 || sjisMaxDoubleBytesWordLength >= 3)) {
            return "SJIS";
        }
        if (canBeIso88591 && canBeShiftJis) {
            // && binds tighter than ||. SJIS wins if there is exactly one two-byte katakana word,
            // or if high symbols make up at least a tenth of the bytes. Example: 20 bytes with 2
            // such symbols gives 20 >= 20, so SJIS. An empty array also passes, because 0 >= 0.
            if (sjisMaxKatakanaWordLength == 2 && sjisKatakanaChars == 2 || isoHighOther * 10 >= length) {
                return "SJIS";
            }
            return "ISO8859_1";
        }
        if (canBeIso88591) {
            return "ISO8859_1";
        }
        if (canBeShiftJis) {
            return "SJIS";
        }
        if (canBeUtf8) {
            return "UTF8";
        }
        // Reached only when every candidate was ruled out.
        return defaultCharset;
    }
}
