/*
 * Scans a binary image for square finder patterns whose runs along a line follow a 1:1:3:1:1
 * ratio, and returns the three best candidates. find walks every rowSkip-th row with a five-state
 * run counter and passes each row match to handlePossibleCenter. That method re-checks the
 * candidate down its column, then along its row and, for pure barcodes, diagonally, before merging
 * it into possibleCenters or adding it there. selectBestPatterns then trims the candidates to
 * three by radius and count. possibleCenters and hasSkipped are never reset, so a second find on
 * the same instance starts from the earlier state.
 */
package de.rendavia.mticket.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.ResultPoint;

public class FinderPatternFinder2 {
    /**
     * Scratch run counts shared by every cross-check; getCrossCheckStateCount zeroes the array
     * before each use.
     */
    private final int[] crossCheckStateCount;
    /**
     * Set by findRowSkip when it returns a jump; after that, find checks whether the scan can stop
     * instead of skipping again.
     */
    private boolean hasSkipped;
    private final BitMatrix image;
    /**
     * Candidates in the order they were found; selectBestPatterns sorts and trims this list in
     * place.
     */
    private final List<ClusterCentroid> possibleCenters;
    /**
     * May be null; when set, it is told about each newly added candidate but not about merges.
     */
    private final ResultPointCallback resultPointCallback;

    /** Orders by count (highest first), then by closeness of the radius to the average. */
    private static final class FurthestFromAverageComparator implements Serializable, Comparator<ClusterCentroid> {
        private final float average;

        @Override
        public int compare(ClusterCentroid first, ClusterCentroid second) {
            if (second.getCount() == first.getCount()) {
                float abs = Math.abs(second.getRadius() - this.average);
                float abs2 = Math.abs(first.getRadius() - this.average);
                // abs belongs to second, so returning 1 when second is closer places first after
                // it.
                return abs < abs2 ? 1 : abs == abs2 ? 0 : -1;
            }
            return second.getCount() - first.getCount();
        }

        private FurthestFromAverageComparator(float average) {
            this.average = average;
        }
    }

    /** Orders by distance of the radius from the average, largest distance first. */
    private static final class ClosestFromAverageComparator implements Serializable, Comparator<ClusterCentroid> {
        private final float average;

        @Override
        public int compare(ClusterCentroid first, ClusterCentroid second) {
            float abs = Math.abs(second.getRadius() - this.average);
            float abs2 = Math.abs(first.getRadius() - this.average);
            // abs belongs to second, so a first that lies farther from the average gets -1 and
            // sorts ahead.
            if (abs < abs2) {
                return -1;
            } else if (abs == abs2) {
                return 0;
            } else {
                return 1;
            }
        }

        private ClosestFromAverageComparator(float average) {
            this.average = average;
        }
    }

    public FinderPatternFinder2(BitMatrix bitMatrix, ResultPointCallback resultCallback) {
        this.image = bitMatrix;
        this.possibleCenters = new ArrayList();
        this.crossCheckStateCount = new int[5];
        this.resultPointCallback = resultCallback;
    }

    /**
     * end is the first pixel past the last run; the method steps back over runs 4 and 3, then half
     * of run 2. Example: {1,1,3,1,1} with end 7 gives 7-1-1-1.5 = 3.5.
     */
    private static float centerFromEnd(int[] stateCount, int end) {
        return (end - stateCount[4]) - stateCount[3] - stateCount[2] / 2.0f;
    }

    /**
     * Counts the five runs along the diagonal through the center, first up-left and then
     * down-right, and accepts them only if the ratio holds and the total is near the row's total.
     */
    private boolean crossCheckDiagonal(int centerRow, int centerCol, int maxCount, int originalStateCountTotal) {
        int[] stateCount = getCrossCheckStateCount();
        int offset = 0;
        // The loops stop at the top or left edge; the center pixel itself is counted here in
        // stateCount[2].
        while (centerRow >= offset && centerCol >= offset && this.image.get(centerCol - offset, centerRow - offset)) {
            stateCount[2] = stateCount[2] + 1;
            offset++;
        }
        // Reaching the edge before the white ring leaves no complete pattern on this side.
        if (centerRow < offset || centerCol < offset) {
            return false;
        }
        while (centerRow >= offset && centerCol >= offset && !this.image.get(centerCol - offset, centerRow - offset) && stateCount[1] <= maxCount) {
            stateCount[1] = stateCount[1] + 1;
            offset++;
        }
        if (centerRow < offset || centerCol < offset || stateCount[1] > maxCount) {
            return false;
        }
        while (centerRow >= offset && centerCol >= offset && this.image.get(centerCol - offset, centerRow - offset) && stateCount[0] <= maxCount) {
            stateCount[0] = stateCount[0] + 1;
            offset++;
        }
        // The outer run may touch the edge; only its length is checked.
        if (stateCount[0] > maxCount) {
            return false;
        }
        int height = this.image.getHeight();
        int width = this.image.getWidth();
        // Starts at step 1 because the center pixel was already counted on the up-left pass.
        int step = 1;
        while (true) {
            int row = centerRow + step;
            if (row >= height || centerCol + step >= width || !this.image.get(centerCol + step, row)) {
                break;
            }
            stateCount[2] = stateCount[2] + 1;
            step++;
        }
        int rowAfterCenter = centerRow + step;
        if (rowAfterCenter >= height || centerCol + step >= width) {
            return false;
        }
        while (true) {
            int row = centerRow + step;
            if (row >= height) {
                break;
            }
            int col = centerCol + step;
            if (col >= width || this.image.get(col, row) || stateCount[3] >= maxCount) {
                break;
            }
            stateCount[3] = stateCount[3] + 1;
            step++;
        }
        int rowAfterGap = centerRow + step;
        if (rowAfterGap >= height || centerCol + step >= width || stateCount[3] >= maxCount) {
            return false;
        }
        while (true) {
            int row = centerRow + step;
            if (row >= height) {
                break;
            }
            int col = centerCol + step;
            if (col >= width || !this.image.get(col, row) || stateCount[4] >= maxCount) {
                break;
            }
            stateCount[4] = stateCount[4] + 1;
            step++;
        }
        if (stateCount[4] >= maxCount) {
            return false;
        }
        // Loose size test: the diagonal total must differ from the row total by less than twice
        // that total, so a total of 14 allows a difference of up to 27.
        int abs = Math.abs(((((stateCount[0] + stateCount[1]) + stateCount[2]) + stateCount[3]) + stateCount[4]) - originalStateCountTotal);
        return abs < originalStateCountTotal * 2 && foundPatternCross(stateCount);
    }

    /**
     * Walks left, then right, along row centerRow from startCol and returns the center column of
     * the middle run. It returns NaN when a run reaches the image edge, a run exceeds maxCount, or
     * the size or ratio test fails.
     */
    private float crossCheckVertical(int startCol, int centerRow, int maxCount, int originalStateCountTotal) {
        BitMatrix bitMatrix = this.image;
        int width = bitMatrix.getWidth();
        int[] stateCount = getCrossCheckStateCount();
        int col = startCol;
        while (col >= 0 && bitMatrix.get(col, centerRow)) {
            stateCount[2] = stateCount[2] + 1;
            col--;
        }
        if (col < 0) {
            return Float.NaN;
        }
        // Runs on the left side may reach maxCount; the right-side loops below stop at maxCount,
        // and reaching it rejects the candidate.
        while (col >= 0 && !bitMatrix.get(col, centerRow) && stateCount[1] <= maxCount) {
            stateCount[1] = stateCount[1] + 1;
            col--;
        }
        if (col < 0 || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (col >= 0 && bitMatrix.get(col, centerRow) && stateCount[0] <= maxCount) {
            stateCount[0] = stateCount[0] + 1;
            col--;
        }
        if (stateCount[0] > maxCount) {
            return Float.NaN;
        }
        int end = startCol + 1;
        while (end < width && bitMatrix.get(end, centerRow)) {
            stateCount[2] = stateCount[2] + 1;
            end++;
        }
        // A center run that touches the right edge leaves no room for the rest of the pattern.
        if (end == width) {
            return Float.NaN;
        }
        while (end < width && !bitMatrix.get(end, centerRow) && stateCount[3] < maxCount) {
            stateCount[3] = stateCount[3] + 1;
            end++;
        }
        if (end == width || stateCount[3] >= maxCount) {
            return Float.NaN;
        }
        while (end < width && bitMatrix.get(end, centerRow) && stateCount[4] < maxCount) {
            stateCount[4] = stateCount[4] + 1;
            end++;
        }
        if (stateCount[4] >= maxCount) {
            return Float.NaN;
        }
        // Tight test: the candidate is rejected when five times the difference reaches the row
        // total, so a total of 14 tolerates a difference of at most 2.
        if (Math.abs(((((stateCount[0] + stateCount[1]) + stateCount[2]) + stateCount[3]) + stateCount[4]) - originalStateCountTotal) * 5 >= originalStateCountTotal) {
            return Float.NaN;
        }
        return foundPatternCross(stateCount) ? centerFromEnd(stateCount, end) : Float.NaN;
    }

    /**
     * Uses the same run scan as crossCheckVertical, but goes up and then down column centerCol
     * from startRow, so its result is the center row.
     */
    private float crossCheckHorizontal(int startRow, int centerCol, int maxCount, int originalStateCountTotal) {
        BitMatrix bitMatrix = this.image;
        int height = bitMatrix.getHeight();
        int[] stateCount = getCrossCheckStateCount();
        int row = startRow;
        while (row >= 0 && bitMatrix.get(centerCol, row)) {
            stateCount[2] = stateCount[2] + 1;
            row--;
        }
        if (row < 0) {
            return Float.NaN;
        }
        while (row >= 0 && !bitMatrix.get(centerCol, row) && stateCount[1] <= maxCount) {
            stateCount[1] = stateCount[1] + 1;
            row--;
        }
        if (row < 0 || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (row >= 0 && bitMatrix.get(centerCol, row) && stateCount[0] <= maxCount) {
            stateCount[0] = stateCount[0] + 1;
            row--;
        }
        if (stateCount[0] > maxCount) {
            return Float.NaN;
        }
        int end = startRow + 1;
        while (end < height && bitMatrix.get(centerCol, end)) {
            stateCount[2] = stateCount[2] + 1;
            end++;
        }
        if (end == height) {
            return Float.NaN;
        }
        while (end < height && !bitMatrix.get(centerCol, end) && stateCount[3] < maxCount) {
            stateCount[3] = stateCount[3] + 1;
            end++;
        }
        if (end == height || stateCount[3] >= maxCount) {
            return Float.NaN;
        }
        while (end < height && bitMatrix.get(centerCol, end) && stateCount[4] < maxCount) {
            stateCount[4] = stateCount[4] + 1;
            end++;
        }
        if (stateCount[4] >= maxCount) {
            return Float.NaN;
        }
        // Looser than the row test: rejected when five times the difference reaches twice the
        // total, so a total of 14 tolerates a difference of up to 5.
        if (Math.abs(((((stateCount[0] + stateCount[1]) + stateCount[2]) + stateCount[3]) + stateCount[4]) - originalStateCountTotal) * 5 >= originalStateCountTotal * 2) {
            return Float.NaN;
        }
        return foundPatternCross(stateCount) ? centerFromEnd(stateCount, end) : Float.NaN;
    }

    /** Estimates how many rows can be skipped once two confirmed centers are known. */
    private int findRowSkip() {
        // Returns 0 with fewer than two candidates, and also when fewer than two have a count of
        // at least 2.
        int size = this.possibleCenters.size();
        if (size <= 1) {
            return 0;
        }
        Iterator<ClusterCentroid> it = this.possibleCenters.iterator();
        ClusterCentroid firstConfirmed = null;
        while (it.hasNext()) {
            ClusterCentroid next = it.next();
            if (next.getCount() >= 2) {
                if (firstConfirmed == null) {
                    firstConfirmed = next;
                } else {
                    // hasSkipped is set before returning, so find uses this jump at most once.
                    this.hasSkipped = true;
                    // Takes the absolute c() difference minus the absolute d() difference of the
                    // first two confirmed candidates, truncates it, then halves it with integer
                    // division. Example: 100.0 minus 10.0 gives 45.
                    return ((int) (Math.abs(firstConfirmed.c() - next.c()) - Math.abs(firstConfirmed.d() - next.d()))) / 2;
                }
            }
        }
        return 0;
    }

    /** Checks that the five run lengths follow the 1:1:3:1:1 ratio within tolerance. */
    protected static boolean foundPatternCross(int[] stateCount) {
        // Example: {1,1,3,1,1} gives total 7, module 1 and variance 0.5, and passes. {2,1,3,1,1}
        // gives module about 1.143 and variance 0.571; run 0 is off by 0.857, so it fails.
        int total = 0;
        for (int index = 0; index < 5; index++) {
            int count = stateCount[index];
            // A zero run means the five runs are not all present yet.
            if (count == 0) {
                return false;
            }
            total += count;
        }
        // Below 7 pixels, a module would be smaller than one pixel.
        if (total < 7) {
            return false;
        }
        float totalSize = total;
        float moduleSize = totalSize / 7.0f;
        float maxVariance = moduleSize / 2.0f;
        // The center run is allowed three times the variance, matching its three-module width.
        return Math.abs(moduleSize - stateCount[0]) < maxVariance && Math.abs(moduleSize - stateCount[1]) < maxVariance && Math.abs((moduleSize * 3.0f) - stateCount[2]) < maxVariance * 3.0f && Math.abs(moduleSize - stateCount[3]) < maxVariance && Math.abs(moduleSize - stateCount[4]) < maxVariance;
    }

    /**
     * Each cross-check's counts replace the previous one's, so a caller must read the results
     * before starting the next check.
     */
    private int[] getCrossCheckStateCount() {
        int[] stateCount = this.crossCheckStateCount;
        stateCount[0] = 0;
        stateCount[1] = 0;
        stateCount[2] = 0;
        stateCount[3] = 0;
        stateCount[4] = 0;
        return stateCount;
    }

    /**
     * True only when at least three candidates have a count of at least 2 and all radii cluster
     * within 5 percent of the confirmed total.
     */
    private boolean haveMultiplyConfirmedCenters() {
        int size = this.possibleCenters.size();
        float totalDeviation = 0.0f;
        float totalRadius = 0.0f;
        int confirmedCount = 0;
        for (ClusterCentroid clusterCentroid : this.possibleCenters) {
            if (clusterCentroid.getCount() >= 2) {
                confirmedCount++;
                totalRadius += clusterCentroid.getRadius();
            }
        }
        if (confirmedCount < 3) {
            return false;
        }
        // The average divides by all candidates, not only the confirmed ones, and the deviation
        // below sums over all of them as well.
        float average = totalRadius / size;
        for (ClusterCentroid clusterCentroid2 : this.possibleCenters) {
            totalDeviation += Math.abs(clusterCentroid2.getRadius() - average);
        }
        // Example: three confirmed radii of 4 give total 12, average 4 and deviation 0, which is
        // within the 0.6 limit.
        if (totalDeviation <= totalRadius * 0.05f) {
            return true;
        }
        return false;
    }

    private ClusterCentroid[] selectBestPatterns() throws NotFoundException {
        int size = this.possibleCenters.size();
        // With fewer than three candidates, control falls through to NotFoundException.
        if (size >= 3) {
            float totalRadius = 0.0f;
            if (size > 3) {
                float sum = 0.0f;
                float squares = 0.0f;
                for (ClusterCentroid clusterCentroid : this.possibleCenters) {
                    float radius = clusterCentroid.getRadius();
                    sum += radius;
                    squares += radius * radius;
                }
                float count = size;
                float average = sum / count;
                // Population standard deviation computed from the sum and the sum of squares.
                float stdDev = (float) Math.sqrt((squares / count) - (average * average));
                Collections.sort(this.possibleCenters, new ClosestFromAverageComparator(average));
                // Example: radii 10, 10, 10 and 20 give average 12.5 and deviation about 4.33, so
                // the limit is 4.33; the 20 is off by 7.5 and is removed, leaving three.
                float limit = Math.max(0.2f * average, stdDev);
                int index = 0;
                // Removal stops once three remain; index-- offsets the shift that follows remove.
                while (index < this.possibleCenters.size() && this.possibleCenters.size() > 3) {
                    if (Math.abs(this.possibleCenters.get(index).getRadius() - average) > limit) {
                        this.possibleCenters.remove(index);
                        index--;
                    }
                    index++;
                }
            }
            if (this.possibleCenters.size() > 3) {
                for (ClusterCentroid clusterCentroid2 : this.possibleCenters) {
                    totalRadius += clusterCentroid2.getRadius();
                }
                // With more than three still left, the list is sorted by count, highest first,
                // with ties going to the radius closest to the new average, and everything after
                // the first three is dropped.
                Collections.sort(this.possibleCenters, new FurthestFromAverageComparator(totalRadius / this.possibleCenters.size()));
                List<ClusterCentroid> list = this.possibleCenters;
                list.subList(3, list.size()).clear();
            }
            return new ClusterCentroid[]{this.possibleCenters.get(0), this.possibleCenters.get(1), this.possibleCenters.get(2)};
        }
        throw NotFoundException.getNotFoundInstance();
    }

    final TripleHolder find(Map<DecodeHintType, ?> map) throws NotFoundException {
        boolean tryHarder = map != null && map.containsKey(DecodeHintType.TRY_HARDER);
        boolean pureBarcode = map != null && map.containsKey(DecodeHintType.PURE_BARCODE);
        int height = this.image.getHeight();
        int width = this.image.getWidth();
        // Example: height 1000 gives 3000/228 = 13 rows; height 200 gives 2, which is raised to 3,
        // as it is with TRY_HARDER.
        int rowSkip = (height * 3) / 228;
        if (rowSkip < 3 || tryHarder) {
            rowSkip = 3;
        }
        // Holds black, white, black, white and black run lengths: even states count set bits, odd
        // states count unset bits.
        int[] stateCount = new int[5];
        boolean done = false;
        for (int row = rowSkip - 1; row < height && !done; row += rowSkip) {
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            stateCount[3] = 0;
            stateCount[4] = 0;
            int state = 0;
            for (int col = 0; col < width; col++) {
                if (this.image.get(col, row)) {
                    // Set bit: leave a white run if we were in one.
                    if ((state & 1) == 1) {
                        state++;
                    }
                    stateCount[state] = stateCount[state] + 1;
                } else if ((state & 1) == 0) {
                    if (state == 4) {
                        if (foundPatternCross(stateCount)) {
                            if (handlePossibleCenter(stateCount, row, col, pureBarcode)) {
                                if (this.hasSkipped) {
                                    done = haveMultiplyConfirmedCenters();
                                } else {
                                    int skip = findRowSkip();
                                    // Jumps only when the estimated gap exceeds the center run.
                                    // Because rowSkip becomes 2 below, the loop increment makes
                                    // the total advance skip minus stateCount[2] rows, and col =
                                    // width - 1 ends this row.
                                    if (skip > stateCount[2]) {
                                        row += skip - stateCount[2] - 2;
                                        col = width - 1;
                                    }
                                }
                                stateCount[0] = 0;
                                stateCount[1] = 0;
                                stateCount[2] = 0;
                                stateCount[3] = 0;
                                stateCount[4] = 0;
                                state = 0;
                                // After a hit, every second row is scanned.
                                rowSkip = 2;
                            } else {
                                // The cross-checks rejected it: drop the first two runs, keep the
                                // last three, and count this unset bit as the start of run 3, so
                                // {a,b,c,d,e} becomes {c,d,e,1,0}.
                                stateCount[0] = stateCount[2];
                                stateCount[1] = stateCount[3];
                                stateCount[2] = stateCount[4];
                                stateCount[3] = 1;
                                stateCount[4] = 0;
                                state = 3;
                            }
                        } else {
                            // The ratio test failed: apply the same two-run shift so the scan can
                            // resume at the next black run.
                            stateCount[0] = stateCount[2];
                            stateCount[1] = stateCount[3];
                            stateCount[2] = stateCount[4];
                            stateCount[3] = 1;
                            stateCount[4] = 0;
                            state = 3;
                        }
                    } else {
                        state++;
                        stateCount[state] = stateCount[state] + 1;
                    }
                } else {
                    // Same kind of bit as the current run, so the run just grows.
                    stateCount[state] = stateCount[state] + 1;
                }
            }
            // A pattern ending at the right edge is checked with end = width; on success, its
            // first run length becomes the next row step.
            if (foundPatternCross(stateCount) && handlePossibleCenter(stateCount, row, width, pureBarcode)) {
                rowSkip = stateCount[0];
                if (this.hasSkipped) {
                    done = haveMultiplyConfirmedCenters();
                }
            }
        }
        // Throws NotFoundException when fewer than three candidates were collected.
        ClusterCentroid[] selectBestPatterns = selectBestPatterns();
        ResultPoint.e(selectBestPatterns);
        return new TripleHolder(selectBestPatterns);
    }

    /**
     * Returns true whenever all cross-checks pass, whether the candidate merged into an existing
     * one or was added as new.
     */
    protected final boolean handlePossibleCenter(int[] stateCount, int row, int end, boolean pureBarcode) {
        boolean found;
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2] + stateCount[3] + stateCount[4];
        // Truncated center column of this row's middle run.
        int centerCol = (int) centerFromEnd(stateCount, end);
        // maxCount is the row's center run, so no run in the cross-checks may reach it.
        float centerY = crossCheckHorizontal(row, centerCol, stateCount[2], stateCountTotal);
        if (!Float.isNaN(centerY)) {
            int centerRow = (int) centerY;
            float centerX = crossCheckVertical(centerCol, centerRow, stateCount[2], stateCountTotal);
            if (Float.isNaN(centerX)) {
                return false;
            }
            // The diagonal check runs only for pure barcodes.
            if (!pureBarcode || crossCheckDiagonal(centerRow, (int) centerX, stateCount[2], stateCountTotal)) {
                // Example: a total of 14 gives a module size of 2.0.
                float moduleSize = stateCountTotal / 7.0f;
                int index = 0;
                boolean merged = false;
                while (true) {
                    if (index >= this.possibleCenters.size()) {
                        found = merged;
                        break;
                    }
                    ClusterCentroid clusterCentroid = this.possibleCenters.get(index);
                    // The first candidate within range is replaced by its merge result, and the
                    // search stops there.
                    if (clusterCentroid.isWithinRange(moduleSize, centerY, centerX)) {
                        this.possibleCenters.set(index, clusterCentroid.merge(centerY, centerX, moduleSize));
                        found = true;
                        break;
                    }
                    index++;
                }
                // A new candidate is appended and reported to the callback if one is set.
                if (!found) {
                    ClusterCentroid clusterCentroid2 = new ClusterCentroid(centerX, centerY, moduleSize);
                    this.possibleCenters.add(clusterCentroid2);
                    ResultPointCallback resultCallback = this.resultPointCallback;
                    if (resultCallback != null) {
                        resultCallback.foundPossibleResultPoint(clusterCentroid2);
                    }
                }
                return true;
            }
        }
        return false;
    }
}
