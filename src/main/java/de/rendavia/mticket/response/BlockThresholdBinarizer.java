/*
 * Turns a luminance image into a black-and-white BitMatrix, one 8x8 block at a time.
 * computeBlockThresholds first gives each block one threshold, from its mean or, for flat blocks,
 * from its minimum and its neighbours. applyBlockThresholds then averages a 5x5 window of those
 * thresholds and marks each pixel of the block that is at or below the result. Images under 40
 * pixels on either side use the superclass instead. The finished matrix is cached, so only the
 * first getBlackMatrix call does the work.
 */
package de.rendavia.mticket.response;

import java.lang.reflect.Array;
import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;

public final class BlockThresholdBinarizer extends HistogramBinarizer {
    /**
     * Filled on the first getBlackMatrix call and returned unchanged by every later call on this
     * instance.
     */
    private BitMatrix cachedMatrix;

    public BlockThresholdBinarizer(LuminanceSource source) {
        super(source);
    }

    /**
     * Marks as black each pixel of the 8x8 block at (x, y) whose unsigned luminance is at or below
     * the threshold; offset moves down one image row per pass.
     */
    private static void setBlockPixels(byte[] pixels, int x, int y, int threshold, int width, BitMatrix matrix) {
        int offset = (y * width) + x;
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                if ((pixels[offset + j] & 255) <= threshold) {
                    matrix.set(x + j, y + i);
                }
            }
            offset += width;
        }
    }

    private static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        return new BlockThresholdBinarizer(source);
    }

    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        if (this.cachedMatrix != null) {
            return this.cachedMatrix;
        }
        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        int height = source.getHeight();
        // Images smaller than 40x40 fall back to the histogram binarizer
        if (width >= 40 && height >= 40) {
            byte[] luminances = source.getMatrix();
            // Rounds up, so a partial last block still gets a cell: width 45 gives 5 + 1 = 6 block
            // columns.
            int subWidth = width >> 3;
            if ((width & 7) != 0) {
                subWidth++;
            }
            int subHeight = height >> 3;
            if ((height & 7) != 0) {
                subHeight++;
            }
            int[][] blackPoints = computeBlockThresholds(luminances, subWidth, subHeight, width, height);
            BitMatrix newMatrix = new BitMatrix(width, height);
            applyBlockThresholds(luminances, subWidth, subHeight, width, height, blackPoints, newMatrix);
            this.cachedMatrix = newMatrix;
        } else {
            this.cachedMatrix = super.getBlackMatrix();
        }
        return this.cachedMatrix;
    }

    private static int[][] computeBlockThresholds(byte[] luminances, int subWidth, int subHeight, int width, int height) {
        int[][] blockThresholds = (int[][]) Array.newInstance((Class<?>) Integer.TYPE, subHeight, subWidth);
        for (int y = 0; y < subHeight; y++) {
            int yoffset = y << 3;
            // A partial last block is shifted back so it stays inside the image and overlaps the
            // previous one: with height 45, block row 5 starts at 37 instead of 40.
            if (yoffset > height - 8) {
                yoffset = height - 8;
            }
            for (int x = 0; x < subWidth; x++) {
                int xoffset = x << 3;
                if (xoffset > width - 8) {
                    xoffset = width - 8;
                }
                int sum = 0;
                int min = 255;
                int max = 0;
                int offset = (yoffset * width) + xoffset;
                for (int yy = 0; yy < 8; yy++) {
                    for (int xx = 0; xx < 8; xx++) {
                        int pixel = luminances[offset + xx] & 255;
                        sum += pixel;
                        if (pixel < min) {
                            min = pixel;
                        }
                        if (pixel > max) {
                            max = pixel;
                        }
                    }
                    // Once the range passes 24, min and max no longer change the outcome, so the
                    // remaining rows are only added to the sum; the outer loop then ends because
                    // yy is already 8.
                    if (max - min > 24) {
                        while (true) {
                            yy++;
                            offset += width;
                            if (yy >= 8) {
                                break;
                            }
                            for (int xx2 = 0; xx2 < 8; xx2++) {
                                sum += luminances[offset + xx2] & 255;
                            }
                        }
                    }
                    offset += width;
                }
                // Divides by 64, the pixel count of a block.
                int average = sum >> 6;
                // A flat block gets half its minimum, unless the weighted mean of its top, left
                // (counted twice) and top-left thresholds is above the minimum: neighbours 100,
                // 120, 100 give 110, and a minimum of 90 yields 110.
                if (max - min <= 24) {
                    average = min / 2;
                    if (y > 0 && x > 0) {
                        int averageNeighborBlackPoint = (blockThresholds[y - 1][x] + (blockThresholds[y][x - 1] * 2) + blockThresholds[y - 1][x - 1]) / 4;
                        if (min < averageNeighborBlackPoint) {
                            average = averageNeighborBlackPoint;
                        }
                    }
                }
                blockThresholds[y][x] = average;
            }
        }
        return blockThresholds;
    }

    private static void applyBlockThresholds(byte[] luminances, int subWidth, int subHeight, int width, int height, int[][] blackPoints, BitMatrix matrix) {
        for (int y = 0; y < subHeight; y++) {
            int yoffset = y << 3;
            int maxYOffset = height - 8;
            if (yoffset > maxYOffset) {
                yoffset = maxYOffset;
            }
            for (int x = 0; x < subWidth; x++) {
                int xoffset = x << 3;
                if (xoffset > width - 8) {
                    xoffset = width - 8;
                }
                // Keeps the 5x5 window inside the grid; the 40-pixel guard ensures at least 5
                // blocks each way. Block column 0 uses columns 0 to 4.
                int left = clamp(x, 2, subWidth - 3);
                int top = clamp(y, 2, subHeight - 3);
                int sum = 0;
                for (int z = -2; z <= 2; z++) {
                    int[] blackRow = blackPoints[top + z];
                    sum += blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
                }
                // The mean of the 25 block thresholds is the cut-off for this block.
                setBlockPixels(luminances, xoffset, yoffset, sum / 25, width, matrix);
            }
        }
    }
}
