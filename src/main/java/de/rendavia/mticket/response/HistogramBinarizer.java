/*
 * Turns grayscale luminance into black and white for ZXing decoding, using a threshold taken from
 * a histogram. Luminance values are counted into 32 buckets of width 8. findThreshold finds the
 * two main peaks and the best valley between them, and returns that bucket's lower bound as the
 * cutoff. getBlackMatrix samples four rows over the middle columns and applies one cutoff to the
 * whole image; getBlackRow builds a histogram from one full row and applies a small sharpening
 * filter. prepareBuffers resets the shared buckets and grows the shared buffer before each use.
 */
package de.rendavia.mticket.response;

import com.google.zxing.Binarizer;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.LuminanceSource;

/**
 * Binarizer that derives a single black point from a histogram of the luminance values.
 */
public class HistogramBinarizer extends Binarizer {

    /**
     * Zero-length start, so the first call to prepareBuffers allocates a buffer of the needed
     * width.
     */
    private static final byte[] EMPTY = new byte[0];

    private byte[] buffer;
    private final int[] buckets;

    public HistogramBinarizer(LuminanceSource source) {
        super(source);
        buffer = EMPTY;
        buckets = new int[32];
    }

    private static int findThreshold(int[] buckets) throws NotFoundException {
        int length = buckets.length;
        int firstPeak = 0;
        int secondPeak = 0;
        int maximumPeak = 0;
        int startIndex = 0;
        int endIndex = 0;
        for (int i = 0; i < length; i++) {
            // secondPeak is the running maximum and firstPeak its index; the strict > keeps the
            // lowest index on ties.
            if (buckets[i] > secondPeak) {
                secondPeak = buckets[i];
                firstPeak = i;
            }
            if (buckets[i] > maximumPeak) {
                maximumPeak = buckets[i];
            }
        }

        for (int i = 0; i < length; i++) {
            int distanceToFirstPeak = i - firstPeak;
            // Scores each bucket by height times squared distance from the first peak, favouring
            // tall buckets far away: a count of 10 at distance 4 scores 160 and beats 30 at
            // distance 2, which scores 120.
            int measure = buckets[i] * distanceToFirstPeak * distanceToFirstPeak;
            if (measure > endIndex) {
                startIndex = i;
                endIndex = measure;
            }
        }

        // After this swap firstPeak is the higher index and startIndex the lower.
        if (firstPeak <= startIndex) {
            int temp = firstPeak;
            firstPeak = startIndex;
            startIndex = temp;
        }
        // Peaks within 32 / 16 = 2 buckets of each other mean too little contrast, and decoding
        // fails with NotFoundException.
        if (firstPeak - startIndex <= length / 16) {
            throw NotFoundException.getNotFoundInstance();
        }

        int bestValley = firstPeak - 1;
        int bestValleyScore = -1;
        for (int i = firstPeak - 1; i > startIndex; i--) {
            int fromTemp = i - startIndex;
            // Valley score is the squared distance from the lower peak, times the distance to the
            // upper peak, times the depth below the tallest count, so a deep bucket between well
            // separated peaks wins.
            int score = fromTemp * fromTemp * (firstPeak - i) * (maximumPeak - buckets[i]);
            if (score > bestValleyScore) {
                bestValley = i;
                bestValleyScore = score;
            }
        }
        // Shifting by 3 maps the bucket back to luminance: bucket 12 gives 96.
        return bestValley << 3;
    }

    private void prepareBuffers(int zoneSize) {
        if (buffer.length < zoneSize) {
            buffer = new byte[zoneSize];
        }
        // Buckets are cleared on every call; the buffer only grows.
        for (int k = 0; k < 32; k++) {
            buckets[k] = 0;
        }
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        return new HistogramBinarizer(source);
    }

    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        int height = source.getHeight();
        BitMatrix bits = new BitMatrix(width, height);
        prepareBuffers(width);
        int[] buckets = this.buckets;
        // Samples rows at 1/5 to 4/5 of the height (rows 20, 40, 60 and 80 for a height of 100),
        // each from column width/5 up to 4*width/5.
        for (int y = 1; y < 5; y++) {
            byte[] row = source.getRow(height * y / 5, buffer);
            int right = (width << 2) / 5;
            for (int x = width / 5; x < right; x++) {
                // & 0xff reads the signed byte as 0 to 255, and >> 3 divides by 8 to pick one of
                // 32 buckets.
                buckets[(row[x] & 0xff) >> 3]++;
            }
        }
        int threshold = findThreshold(buckets);
        byte[] luminanceArray = source.getMatrix();
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Only pixels strictly darker than the threshold become black.
                if ((luminanceArray[offset + x] & 0xff) < threshold) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

    @Override
    public BitArray getBlackRow(int y, BitArray row) throws NotFoundException {
        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        // A missing or too short row is replaced; otherwise it is cleared and reused.
        if (row == null || row.getSize() < width) {
            row = new BitArray(width);
        } else {
            row.clear();
        }

        prepareBuffers(width);
        byte previouslyCalculated[] = source.getRow(y, buffer);
        int[] buckets = this.buckets;

        int widthRemaining = width;
        while (widthRemaining-- > 0) {
            buckets[(previouslyCalculated[widthRemaining] & 0xff) >> 3]++;
        }
        int blackPoint = findThreshold(buckets);
        // Rows under three pixels are thresholded directly, since the filter needs a neighbour on
        // each side.
        if (width < 3) {
            for (int x = 0; x < width; x++) {
                if ((previouslyCalculated[x] & 0xff) < blackPoint) {
                    row.set(x);
                }
            }
        } else {
            int left = previouslyCalculated[0] & 0xff;
            int center = previouslyCalculated[1] & 0xff;
            for (int x = 1; x < width - 1; x++) {
                int right = previouslyCalculated[x + 1] & 0xff;
                // Sharpens against the neighbours with (4*center - left - right) / 2: a center of
                // 80 between two 100s gives 60 and is pushed toward black. The first and last
                // pixels are never set.
                if (((center << 2) - left - right) / 2 < blackPoint) {
                    row.set(x);
                }
                left = center;
                center = right;
            }
        }
        return row;
    }

}
