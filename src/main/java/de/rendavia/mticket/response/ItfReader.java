/*
 * Reads an interleaved two-of-five barcode from one row of pixels. decodeRow finds the start
 * guard, which also measures the narrow line width, then the end guard on the rewound row, decodes
 * the bars and spaces between them two digits at a time, and checks the digit count against the
 * allowed lengths. Each guard must follow a white quiet zone of ten narrow widths. Missing
 * patterns throw NotFoundException and a rejected length throws FormatException.
 */
package de.rendavia.mticket.response;

import java.util.Map;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;

public final class ItfReader extends OneDimReader {
    private static final int[] default_allowed_lengths;
    private static final int[] start_pattern;
    private static final int[] end_pattern;
    static final int[][] digit_patterns;
    /**
     * Written by findStartGuard and read by validateQuietZone, so the start guard must be found
     * before the end guard.
     */
    private int narrowLineWidth = -1;

    /**
     * Compares five widths with each digit pattern and returns the index of the closest one whose
     * variance is below 0.38; 0.78 is passed as the per-element limit.
     */
    private static int decodeDigit(int[] counters) throws NotFoundException {
        int max = (digit_patterns).length;
        float bestVariance = 0.38F;
        int bestMatch = -1;

        for (int i = 0; i < max; ++i) {
            float variance = OneDimReader.patternMatchVariance(counters, digit_patterns[i], 0.78F);
            if (variance < bestVariance) {
                bestMatch = i;
                bestVariance = variance;
            }
        }

        if (bestMatch >= 0) {
            return bestMatch;
        } else {
            throw NotFoundException.getInstance();
        }
    }

    @Override
    public ScanResult decodeRow(int rowNum, BitArray row, Map<DecodeHintType, ?> hints) throws FormatException, NotFoundException {
        int[] startRange = findStartGuard(row);
        int[] endRange = findEndGuard(row);
        StringBuilder result = new StringBuilder(20);
        decodePairs(row, startRange[1], endRange[0], result);
        String resultString = result.toString();
        int[] allowedLengths = null;
        if (hints != null) {
            allowedLengths = (int[]) hints.get(DecodeHintType.ALLOWED_LENGTHS);
        }

        // Without an ALLOWED_LENGTHS hint, the defaults 6, 8, 10, 12 and 14 apply.
        if (allowedLengths == null) {
            allowedLengths = default_allowed_lengths;
        }

        boolean lengthOK = false;
        int maxAllowedLength = 0;
        int[] lengths = allowedLengths;
        int lengthCount = allowedLengths.length;

        for (int i = 0; i < lengthCount; ++i) {
            int length = lengths[i];
            if (resultString.length() == length) {
                lengthOK = true;
                break;
            }

            if (length > maxAllowedLength) {
                maxAllowedLength = length;
            }
        }

        // A result longer than every allowed length also passes: with the defaults, 16 digits pass
        // since 16 exceeds 14, while 7 matches none and is not above 14, so it fails.
        if (!lengthOK && resultString.length() > maxAllowedLength) {
            lengthOK = true;
        }

        if (!lengthOK) {
            throw FormatException.getInstance();
        } else {
            return new ScanResult(resultString, null, new ResultPoint[] { new ResultPoint((float) startRange[1], (float) rowNum), new ResultPoint((float) endRange[0], (float) rowNum) }, BarcodeFormat.ITF);
        }
    }

    /**
     * The ten recorded widths alternate bar and space, so even indexes give the five bars of one
     * digit and odd indexes the five spaces of the next; offset then moves past all ten widths to
     * the next pair.
     */
    private static void decodePairs(BitArray row, int offset, int endStart, StringBuilder result) throws NotFoundException {
        int[] counters = new int[10];
        int[] counterBlack = new int[5];
        int[] counterWhite = new int[5];

        while (offset < endStart) {
            OneDimReader.recordPattern(row, offset, counters);

            int digit;
            int counterEven;
            for (digit = 0; digit < 5; ++digit) {
                counterEven = 2 * digit;
                counterBlack[digit] = counters[counterEven];
                counterWhite[digit] = counters[counterEven + 1];
            }

            digit = decodeDigit(counterBlack);
            // Adding 48 turns the index into its ASCII digit, e.g. 3 becomes '3'.
            result.append((char) (digit + 48));
            digit = decodeDigit(counterWhite);
            result.append((char) (digit + 48));

            for (digit = 0; digit < 10; ++digit) {
                counterEven = counters[digit];
                offset += counterEven;
            }
        }

    }

    /**
     * Finds the end guard on the rewound row and maps it back, so in a row of size 100 a guard at
     * [10, 15] becomes [85, 90]; the finally block rewinds again even when the search fails.
     */
    private int[] findEndGuard(BitArray row) throws NotFoundException {
        row.rewind();

        int[] endPattern;
        try {
            int rowOffset = findRowStart(row);
            endPattern = findGuardPattern(row, rowOffset, end_pattern);
            this.validateQuietZone(row, endPattern[0]);
            int temp = endPattern[0];
            endPattern[0] = row.getSize() - endPattern[1];
            endPattern[1] = row.getSize() - temp;
        } finally {
            row.rewind();
        }

        return endPattern;
    }

    private int[] findStartGuard(BitArray row) throws NotFoundException {
        int rowOffset = findRowStart(row);
        int[] startPattern = findGuardPattern(row, rowOffset, start_pattern);
        // The start guard is four narrow elements, so a width of 8 gives a narrow width of 2.
        int lineWidth = (startPattern[1] - startPattern[0]) / 4;
        this.narrowLineWidth = lineWidth;
        this.validateQuietZone(row, startPattern[0]);
        return startPattern;
    }

    /**
     * Slides a window of alternating runs, starting on black; when the window is full and the
     * colour changes, it tests the match and on failure drops the oldest bar and space, moving
     * patternStart past them.
     */
    private static int[] findGuardPattern(BitArray row, int rowOffset, int[] pattern) throws NotFoundException {
        int patternLength = pattern.length;
        int[] counters = new int[patternLength];
        int width = row.getSize();
        int patternStart = rowOffset;
        int counter = 0;
        boolean isWhite = false;

        for (int i = rowOffset; i < width; ++i) {
            if (row.get(i) != isWhite) {
                ++counters[counter];
            } else {
                if (counter == patternLength - 1) {
                    if (OneDimReader.patternMatchVariance(counters, pattern, 0.78F) < 0.38F) {
                        return new int[]{patternStart, i};
                    }

                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, patternLength - 2);
                    counters[patternLength - 2] = 0;
                    counters[patternLength - 1] = 0;
                    --counter;
                } else {
                    ++counter;
                }

                counters[counter] = 1;
                isWhite = !isWhite;
            }
        }

        throw NotFoundException.getInstance();
    }

    /**
     * Returns the first black pixel, or throws NotFoundException when the row has none.
     */
    private static int findRowStart(BitArray row) throws NotFoundException {
        int width = row.getSize();
        int rowOffset;
        for (rowOffset = row.getNextSet(0); rowOffset == width; rowOffset = row.getNextSet(0)) {
            throw NotFoundException.getInstance();
        }

        return rowOffset;
    }

    /**
     * Needs ten narrow widths of white just before the pattern, capped at the pattern's start so a
     * pattern near the left edge only needs white back to index 0; narrow width 2 at start 50
     * needs indexes 30 to 49 white, and any count left over fails.
     */
    private void validateQuietZone(BitArray row, int startPattern) throws NotFoundException {
        int quietCount = this.narrowLineWidth * 10;
        if (quietCount >= startPattern) {
            quietCount = startPattern;
        }

        int i = startPattern - 1;

        while (quietCount > 0) {
            if (i >= 0) {
                if (row.get(i)) {
                    break;
                }
            } else {
                break;
            }

            --quietCount;
            --i;
        }

        if (quietCount != 0) {
            throw NotFoundException.getInstance();
        }
    }

    static {
        default_allowed_lengths = new int[]{6, 8, 10, 12, 14};
        start_pattern = new int[]{1, 1, 1, 1};
        end_pattern = new int[]{1, 1, 3};
        digit_patterns = new int[][]{{1, 1, 3, 3, 1}, {3, 1, 1, 1, 3}, {1, 3, 1, 1, 3}, {3, 3, 1, 1, 1}, {1, 1, 3, 1, 3}, {3, 1, 3, 1, 1}, {1, 3, 3, 1, 1}, {1, 1, 1, 3, 3}, {3, 1, 1, 3, 1}, {1, 3, 1, 3, 1}};
    }
}
