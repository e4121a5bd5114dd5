/*
 * Decodes one scanned row of pixels as a Code 39 barcode. decodeRow first finds the start pattern
 * with findStartPattern. It then reads nine bar and space widths per character into the shared
 * counters array, turns each group into a narrow/wide bitmask with toNarrowWidePattern, and maps
 * that mask to a character with patternToChar until it reaches the '*' stop character. After that
 * it checks the quiet zone, optionally checks and strips a check digit, and optionally expands
 * extended sequences with decodeExtendedCode. The counters array and the result builder belong to
 * the instance and are reset at the start of every decodeRow call.
 */
package de.rendavia.mticket.response;

import java.util.Arrays;
import java.util.Map;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.OneDReader;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;

public final class Code39Reader extends OneDReader {
    /**
     * Indexed in parallel with the alphabet string in patternToChar. Each entry is a nine-bit mask
     * in the form toNarrowWidePattern returns, where the first counter is the highest bit.
     */
    static final int[] CHARACTER_ENCODINGS = {52, 289, 97, 352, 49, 304, 112, 37, 292, 100, 265, 73, 328, 25, 280, 88, 13, 268, 76, 28, 259, 67, 322, 19, 274, 82, 7, 262, 70, 22, 385, 193, 448, 145, 400, 208, 133, 388, 196, 148, 168, 162, 138, 42};
    /**
     * Index 39 lines up with '*' in the patternToChar alphabet. This value is what
     * findStartPattern looks for as the start marker.
     */
    static final int ASTERISK_ENCODING = CHARACTER_ENCODINGS[39];
    /**
     * Holds nine widths, one for each bar and space of a character. findStartPattern relies on it
     * starting at zero.
     */
    private final int[] counters;
    private final boolean extendedMode;
    private final StringBuilder resultBuilder;
    private final boolean usingCheckDigit;

    public Code39Reader() {
        this(false);
    }

    public Code39Reader(boolean usingCheckDigit2) {
        this(usingCheckDigit2, false);
    }

    public Code39Reader(boolean usingCheckDigit2, boolean extendedMode2) {
        this.usingCheckDigit = usingCheckDigit2;
        this.extendedMode = extendedMode2;
        this.resultBuilder = new StringBuilder(20);
        this.counters = new int[9];
    }

    // Resolves the two-character escape sequences of extended Code 39 into full ASCII.
    private static String decodeExtendedCode(CharSequence extCode) throws InvalidVersionException {
        int length = extCode.length();
        StringBuilder decodedCode = new StringBuilder(length);
        int i = 0;
        while (i < length) {
            char c = extCode.charAt(i);
            // These four characters start two-character escapes. Traced: "+A" gives 'A'+32 = 'a',
            // "$A" gives 65-64 = 1, "%A" gives 65-38 = 27, "%F" gives 70-11 = 59 (';'), "/A" gives
            // 65-32 = 33 ('!'), and "/Z" gives ':'.
            if (c == '+' || c == '$' || c == '%' || c == '/') {
                i++;
                char next = extCode.charAt(i);
                char decodedChar = 0;
                if (c == '$') {
                    if (next >= 'A' && next <= 'Z') {
                        decodedChar = (char) (next - '@');
                    }
                } else if (c != '%') {
                    if (c != '+') {
                        if (c == '/') {
                            if (next >= 'A' && next <= 'O') {
                                decodedChar = (char) (next - ' ');
                            } else if (next == 'Z') {
                                decodedChar = ':';
                            }
                        }
                    } else if (next >= 'A' && next <= 'Z') {
                        decodedChar = (char) (next + ' ');
                    }
                } else if (next >= 'A' && next <= 'E') {
                    decodedChar = (char) (next - '&');
                } else if (next >= 'F' && next <= 'W') {
                    decodedChar = (char) (next - 11);
                }
                // Any pair outside the handled ranges, such as "+1", leaves decodedChar at zero
                // and rejects the whole decode.
                if (decodedChar != 0) {
                    decodedCode.append(decodedChar);
                } else {
                    throw InvalidVersionException.getInstance();
                }
            } else {
                decodedCode.append(c);
            }
            i++;
        }
        return decodedCode.toString();
    }

    /**
     * Slides a nine-element window of run lengths along the row, starting at the first black
     * pixel. It returns {start, end} of the first window that both reads as the '*' pattern and
     * has a white quiet zone before it, and throws NotFoundException if the row ends first.
     */
    private static int[] findStartPattern(BitArray row, int[] counters2) throws NotFoundException {
        int width = row.getSize();
        int rowOffset = row.getNextSet(0);
        int counterPosition = 0;
        int[] pattern = counters2;
        int patternStart = rowOffset;
        int i = patternStart;
        int patternLength = pattern.length;
        boolean isWhite = false;
        while (patternStart < width) {
            // True while the pixel still matches the colour being counted. The XOR flips the
            // meaning of a set bit on each colour change.
            if (row.get(patternStart) ^ isWhite) {
                pattern[counterPosition] = pattern[counterPosition] + 1;
            } else {
                if (counterPosition == patternLength - 1) {
                    // The quiet zone must be white for half the window's width. For example, with
                    // the window at 100 to 140, pixels 80 to 100 must all be unset; the zone is
                    // clipped at 0 near the row start.
                    if (toNarrowWidePattern(pattern) == ASTERISK_ENCODING && row.isRange(Math.max(0, i - ((patternStart - i) / 2)), i, false)) {
                        return new int[]{i, patternStart};
                    }
                    // On a mismatch, the first bar and space are dropped: the start moves past
                    // their widths, the other seven counts shift left, and the last two slots
                    // clear so counting resumes at position seven.
                    i += pattern[0] + pattern[1];
                    int lastPatternSize = patternLength - 2;
                    System.arraycopy(pattern, 2, pattern, 0, lastPatternSize);
                    pattern[lastPatternSize] = 0;
                    pattern[patternLength - 1] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                pattern[counterPosition] = 1;
                isWhite = !isWhite;
            }
            patternStart++;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Finds a width threshold that leaves exactly three counters wide. It starts with the
     * narrowest counter as the threshold and raises it to the next distinct width while more than
     * three counters exceed it. Example: {1,3,1,1,3,1,3,1,1} has threshold 1 and wide counters at
     * positions 1, 4 and 6, giving bits 7, 4 and 2, which is 148. Equal widths or fewer than three
     * wide counters give -1.
     */
    private static int toNarrowWidePattern(int[] counters2) {
        int numCounters = counters2.length;
        int maxNarrowCounter = 0;
        while (true) {
            int maxNarrowCounter2 = maxNarrowCounter;
            int minCounter = Integer.MAX_VALUE;
            for (int counter : counters2) {
                if (counter < minCounter && counter > maxNarrowCounter2) {
                    minCounter = counter;
                }
            }
            int wideCounters = 0;
            int totalWideCountersWidth = 0;
            int pattern = 0;
            for (int i = 0; i < numCounters; i++) {
                int counter2 = counters2[i];
                if (counter2 > minCounter) {
                    pattern |= 1 << ((numCounters - 1) - i);
                    wideCounters++;
                    totalWideCountersWidth += counter2;
                }
            }
            if (wideCounters == 3) {
                int i2 = 0;
                while (i2 < numCounters && wideCounters > 0) {
                    int i3 = counters2[i2];
                    if (i3 > minCounter) {
                        wideCounters--;
                        // Rejects the match if one wide counter is at least half of the three wide
                        // counters' total. In {1,9,1,1,2,1,2,1,1}, 9*2 = 18 is at least 13, so the
                        // result is -1.
                        if ((i3 << 1) >= totalWideCountersWidth) {
                            return -1;
                        }
                    }
                    i2++;
                }
                return pattern;
            } else if (wideCounters <= 3) {
                return -1;
            } else {
                // With more than three wide counters, the current minimum becomes the narrow
                // limit. The threshold strictly rises on each pass, so the loop ends.
                maxNarrowCounter = minCounter;
            }
        }
    }

    @Override // de.rendavia.mticket.response.OneDReader
    public ScanResult decodeRow(int rowNumber, BitArray row, Map<DecodeHintType, ?> map) throws NotFoundException, ReusableException, InvalidVersionException {
        int[] counters2 = this.counters;
        // Clears what the previous call left in the shared buffers. findStartPattern counts its
        // first run up from the existing value.
        Arrays.fill(counters2, 0);
        StringBuilder result = this.resultBuilder;
        result.setLength(0);
        int[] start = findStartPattern(row, counters2);
        // Skips the white gap after the start pattern to the first bar of the first data
        // character.
        int nextStart = row.getNextSet(start[1]);
        int end = row.getSize();
        while (true) {
            OneDReader.recordPattern(row, nextStart, counters2);
            int pattern = toNarrowWidePattern(counters2);
            if (pattern < 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            char decodedChar = patternToChar(pattern);
            result.append(decodedChar);
            int nextStart2 = nextStart;
            // Adding the nine widths gives the pixel just past this character. getNextSet then
            // skips the gap between characters.
            for (int counter : counters2) {
                nextStart2 += counter;
            }
            int followingStart = row.getNextSet(nextStart2);
            if (decodedChar == '*') {
                // The stop '*' is not part of the data, so it is removed before the checks.
                result.setLength(result.length() - 1);
                int lastPatternSize = 0;
                for (int counter2 : counters2) {
                    lastPatternSize += counter2;
                }
                // The quiet zone after the stop pattern must be at least half its width.
                if (followingStart != end && ((followingStart - nextStart) - lastPatternSize) << 1 < lastPatternSize) {
                    throw NotFoundException.getNotFoundInstance();
                }
                if (this.usingCheckDigit) {
                    // The last character is a modulo-43 check digit.
                    int max = result.length() - 1;
                    int total = 0;
                    for (int i = 0; i < max; i++) {
                        // This alphabet has 43 symbols without '*', unlike the 44-symbol one used
                        // in patternToChar. Each data character adds its index here.
                        total += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".indexOf(this.resultBuilder.charAt(i));
                    }
                    // Example: for data "AB", the indexes 10 + 11 = 21 require 'L' as the last
                    // character. A mismatch throws ReusableException, and a match strips the check
                    // character.
                    if (result.charAt(max) != "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%".charAt(total % 43)) {
                        throw ReusableException.getInstance();
                    }
                    result.setLength(max);
                }
                // A start pattern followed directly by the stop pattern yields nothing, which
                // counts as not found.
                if (result.length() == 0) {
                    throw NotFoundException.getNotFoundInstance();
                }
                String resultString = this.extendedMode ? decodeExtendedCode(result) : result.toString();
                // The left point is the midpoint of the start pattern; the right point is the
                // middle of the stop pattern, found from its start and width.
                float left = ((float) (start[1] + start[0])) / 2.0f;
                float f = (float) rowNumber;
                return new ScanResult(resultString, null, new ResultPoint[]{new ResultPoint(left, f), new ResultPoint(((float) nextStart) + (((float) lastPatternSize) / 2.0f), f)}, BarcodeFormat.CODE_39);
            }
            nextStart = followingStart;
        }
    }

    /**
     * Linear search; a mask with no table entry, including one valid for three wide counters,
     * makes the row undecodable.
     */
    private static char patternToChar(int pattern) throws NotFoundException {
        for (int i = 0; i < CHARACTER_ENCODINGS.length; i++) {
            if (CHARACTER_ENCODINGS[i] == pattern) {
                return "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. *$/+%".charAt(i);
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
