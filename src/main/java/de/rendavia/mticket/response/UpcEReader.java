/*
 * Decodes UPC-E rows on top of ZXing's UPCEANReader. decodeMiddle reads six digits after the start
 * guard, noting for each whether it matched an L or a G pattern, then looks that 6-bit parity mask
 * up in parityPatterns to recover the leading number-system digit and the trailing check digit.
 * checkChecksum expands the resulting 8-digit string to 12 digits with convertUpcAToUpcE before
 * the inherited check runs.
 */
package de.rendavia.mticket.response;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.UPCEANReader;

public final class UpcEReader extends UPCEANReader {
    private static final int[] lengthPattern = {1, 1, 1, 1, 1, 1};
    /**
     * The row index is the number system (0 or 1) and the column index the check digit; each entry
     * is a 6-bit parity mask.
     */
    private static final int[][] parityPatterns = {new int[]{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, new int[]{7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};
    /**
     * Reused by every decodeMiddle call on this instance and reset at the start of each.
     */
    private final int[] decodeCounters = new int[4];

    @Override
    protected int[] decodeEnd(BitArray row, int startingRowNumber) throws NotFoundException {
        // The end guard is searched from the given offset, beginning with a white element.
        return UPCEANReader.findGuardPattern(row, startingRowNumber, true, lengthPattern);
    }

    @Override
    protected int decodeMiddle(BitArray row, int[] startGuardRange, StringBuilder result) throws NotFoundException {
        int[] counters = this.decodeCounters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startGuardRange[1];
        int lgPatternFound = 0;
        // Stops after six digits or at the end of the row, whichever comes first.
        for (int x = 0; x < 6 && rowOffset < end; x++) {
            int bestMatch = UPCEANReader.decodeDigit(row, counters, rowOffset, UPCEANReader.L_AND_G_PATTERNS);
            // Indexes 10 to 19 of L_AND_G_PATTERNS are the G patterns, so % 10 gives the digit for
            // either set.
            result.append((char) ((bestMatch % 10) + 48));
            // Adds the widths of the digit's four elements to step past it.
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                // Digit x sets bit 5 - x, so the first digit is the most significant bit of the
                // mask.
                lgPatternFound |= 1 << (5 - x);
            }
        }
        appendNumberSystemAndCheck(result, lgPatternFound);
        return rowOffset;
    }

    @Override
    BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_E;
    }

    @Override
    protected boolean checkChecksum(String contents) throws InvalidVersionException {
        return super.checkChecksum(UpcEReader.convertUpcAToUpcE(contents));
    }

    public static String convertUpcAToUpcE(String upc) {
        char[] mfrValue = new char[6];
        // Takes the six digits at positions 1 to 6, while position 0 and position 7 are copied to
        // the ends unchanged; e.g. "01234565" has 6 as its sixth middle digit, takes the default
        // branch and becomes "012345000065".
        upc.getChars(1, 7, mfrValue, 0);
        StringBuilder upcE = new StringBuilder(12);
        upcE.append(upc.charAt(0));
        char lastChar = mfrValue[5];
        // The sixth middle digit decides where the run of zeros goes; every branch appends 10
        // characters, giving 12 in total.
        switch (lastChar) {
            case '0':
            case '1':
            case '2':
                upcE.append(mfrValue, 0, 2);
                upcE.append(lastChar);
                upcE.append("0000");
                upcE.append(mfrValue, 2, 3);
                break;
            case '3':
                upcE.append(mfrValue, 0, 3);
                upcE.append("00000");
                upcE.append(mfrValue, 3, 2);
                break;
            case '4':
                upcE.append(mfrValue, 0, 4);
                upcE.append("00000");
                upcE.append(mfrValue[4]);
                break;
            default:
                upcE.append(mfrValue, 0, 5);
                upcE.append("0000");
                upcE.append(lastChar);
                break;
        }
        upcE.append(upc.charAt(7));
        return upcE.toString();
    }

    private static void appendNumberSystemAndCheck(StringBuilder resultString, int lgPatternFound) throws NotFoundException {
        // Number system 0 is searched before 1, and the first matching entry wins.
        for (int numSys = 0; numSys <= 1; numSys++) {
            for (int digit = 0; digit < 10; digit++) {
                if (lgPatternFound == parityPatterns[numSys][digit]) {
                    // The number-system digit goes before the six data digits and the check digit
                    // after them, giving eight.
                    resultString.insert(0, (char) (numSys + 48));
                    resultString.append((char) (digit + 48));
                    return;
                }
            }
        }
        // A parity mask found in neither row means the row is not a valid UPC-E symbol.
        throw NotFoundException.getNotFoundInstance();
    }
}
