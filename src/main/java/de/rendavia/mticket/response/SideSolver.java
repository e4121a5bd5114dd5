/*
 * Infers four layout parameters from a side's PathNode array and removes nodes that do not fit
 * them. deriveParams lets each node vote, keyed by row mod 3, for one encoded parameter taken from
 * value % 30, then keeps the winners and filters against them. buildCounts chains deriveParams,
 * pruneRuns and a per-row histogram. applyConstraints refilters against given params and drops
 * nodes whose row jumps are not matched by empty slots. All methods mutate the shared array from
 * getNodes by nulling entries. isLeft selects the context ranges and shifts right-side rows by 2
 * before the mod 3.
 */
package de.rendavia.mticket.response;

final class SideSolver extends SideSolverBase {
    /**
     * Picks the left or right start and end ranges, and whether rows are shifted by 2.
     */
    private final boolean isLeft;

    SideSolver(final PathContext pathContext, final boolean isLeft) {
        super(pathContext);
        this.isLeft = isLeft;
    }

    /**
     * Walks slots from the side's start index up to, but not including, its end index. A node
     * whose row repeats or steps by exactly 1 is kept. At any other jump, the node is nulled when
     * its row is at or above rowLimit, and otherwise it starts a new run. Example: rows 0, 0, 1, 7
     * with rowLimit 5 keep the first three and drop the 7.
     */
    private void pruneRuns(PathParams params) {
        final PathContext context = getContext();
        final Range otherSideRange = isLeft ? context.getLeftStart() : context.getRightStart();
        final Range range = isLeft ? context.getLeftEnd() : context.getRightEnd();
        final int otherSideStart = toIndex((int) otherSideRange.getPosition());
        final int offsetRangeStart = toIndex((int) range.getPosition());
        final PathNode[] posByDiff = getNodes();
        int maxByDiff = 1;
        int lastDiff = -1;
        int currentRunCount = 0;
        for (int pos = otherSideStart; pos < offsetRangeStart; pos++) {
            if (posByDiff[pos] == null) {
                continue;
            }
            final PathNode posValuePair = posByDiff[pos];
            posValuePair.updateRow();
            int currentDiff = posValuePair.getRow() - lastDiff;
            if (currentDiff == 0) {
                currentRunCount++;
            } else if (currentDiff != 1) {
                if (posValuePair.getRow() >= params.getRowLimit()) {
                    posByDiff[pos] = null;
                } else {
                    lastDiff = posValuePair.getRow();
                    currentRunCount = 1;
                }
            } else {
                maxByDiff = Math.max(maxByDiff, currentRunCount);
                lastDiff = posValuePair.getRow();
                currentRunCount = 1;
            }
        }
    }

    /**
     * Scans the whole array, not just the range. Rows above rowLimit are removed. Otherwise row
     * mod 3 (right side: row + 2) decides which parameter value % 30 must match, using the
     * encodings from deriveParams. Example: left row 4 gives case 1, and value 37 gives 7, so
     * rowCount must be 2 and rowSeparation 1. For the right side, row 4 gives case 0 and needs
     * columnSeparation 22.
     */
    private void filterByPattern(final PathNode[] posByDiff, final PathParams params) {
        for (int pos = 0; pos < posByDiff.length; pos++) {
            final PathNode posValuePair = posByDiff[pos];
            if (posByDiff[pos] != null) {
                final int posMod30 = posValuePair.getValue() % 30;
                int codePosCount = posValuePair.getRow();
                if (codePosCount > params.getRowLimit()) {
                    posByDiff[pos] = null;
                } else {
                    if (!isLeft) {
                        codePosCount += 2;
                    }
                    switch (codePosCount % 3) {
                        case 0:
                            if ((posMod30 * 3) + 1 != params.getColumnSeparation()) {
                                posByDiff[pos] = null;
                            }
                            break;
                        case 1:
                            if (!(posMod30 / 3 == params.getRowCount() && posMod30 % 3 == params.getRowSeparation())) {
                                posByDiff[pos] = null;
                            }
                            break;
                        case 2:
                            if (!(posMod30 + 1 == params.getColumnCount())) {
                                posByDiff[pos] = null;
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Calls updateRow on every node first, so the filtering and the range walk that follow read
     * refreshed rows.
     */
    private void resetStates() {
        for (final PathNode node : getNodes()) {
            if (node != null) {
                node.updateRow();
            }
        }
    }

    /**
     * Refreshes rows, filters by pattern, then walks the range like pruneRuns. Repeats and +1
     * steps are kept, and a +1 step records the longest repeat run so far in maxByDiff.
     */
    void applyConstraints(PathParams params) {
        final PathNode[] posByDiff = getNodes();
        resetStates();
        filterByPattern(posByDiff, params);
        final PathContext context = getContext();
        final Range otherSideRange = isLeft ? context.getLeftStart() : context.getRightStart();
        final Range range = isLeft ? context.getLeftEnd() : context.getRightEnd();
        final int otherSideStart = toIndex((int) otherSideRange.getPosition());
        final int offsetRangeStart = toIndex((int) range.getPosition());
        int maxByDiff = 1;
        int lastDiff = -1;
        int currentRunCount = 0;
        for (int pos = otherSideStart; pos < offsetRangeStart; pos++) {
            if (posByDiff[pos] == null) {
                continue;
            }
            final PathNode posValuePair = posByDiff[pos];
            int currentDiff = posValuePair.getRow() - lastDiff;
            // Repeat run
            if (currentDiff == 0) {
                currentRunCount++;
            } else if (currentDiff != 1) {
                // A jump survives only if it is non-negative, its row is below rowLimit and it is
                // no larger than pos. Every other case nulls the node.
                if (currentDiff >= 0 && posValuePair.getRow() < params.getRowLimit() && currentDiff <= pos) {
                    if (maxByDiff > 2) {
                        // Longer repeat runs widen the gap to check. Example: maxByDiff 4 turns a
                        // jump of 3 into 6.
                        currentDiff *= (maxByDiff - 2);
                    }
                    // When the widened gap is smaller than pos, pos - diff stays at 1 or above, so
                    // the backward scan cannot go below index 0.
                    boolean currentDiffBeforeRowStart = currentDiff >= pos;
                    // The jump is accepted only if the slots pos-1 down to pos-currentDiff are all
                    // empty. Example: pos 10, lastDiff 2, row 5 checks slots 9, 8 and 7.
                    for (int diff = 1; diff <= currentDiff && !currentDiffBeforeRowStart; diff++) {
                        currentDiffBeforeRowStart = posByDiff[pos - diff] != null;
                    }
                    if (currentDiffBeforeRowStart) {
                        posByDiff[pos] = null;
                    } else {
                        lastDiff = posValuePair.getRow();
                        currentRunCount = 1;
                    }
                } else {
                    posByDiff[pos] = null;
                }
            } else {
                maxByDiff = Math.max(maxByDiff, currentRunCount);
                lastDiff = posValuePair.getRow();
                currentRunCount = 1;
            }
        }
    }

    /**
     * Each node votes into one counter chosen by row mod 3 (right side: row + 2). Case 0 votes for
     * columnSeparation as value%30*3+1, case 1 for rowCount and rowSeparation as value%30/3 and
     * value%30%3, and case 2 for columnCount as value%30+1. Example on the left: rows 0, 1, 2 with
     * values 34, 37, 41 give columnSeparation 13, rowCount 2, rowSeparation 1 and columnCount 12.
     */
    PathParams deriveParams() {
        final PathNode[] posByDiff = getNodes();
        final FrequencyCounter columnCount = new FrequencyCounter();
        final FrequencyCounter columnSeparation = new FrequencyCounter();
        final FrequencyCounter rowSeparation = new FrequencyCounter();
        final FrequencyCounter rowCount = new FrequencyCounter();
        for (final PathNode posValuePair : posByDiff) {
            if (posValuePair == null) {
                continue;
            }
            posValuePair.updateRow();
            final int posMod30 = posValuePair.getValue() % 30;
            int rawDiff = posValuePair.getRow();
            int currentDiff;

            if (isLeft) {
                currentDiff = rawDiff % 3;
            } else {
                currentDiff = (rawDiff + 2) % 3;
            }

            switch (currentDiff) {
                case 1:
                    rowCount.increment(posMod30 / 3);
                    rowSeparation.increment(posMod30 % 3);
                    break;
                case 2:
                    columnCount.increment(posMod30 + 1);
                    break;
                case 0:
                    columnSeparation.increment((posMod30 * 3) + 1);
                    break;
            }
        }
        // Returns null if any counter is empty, if the column count winner is not positive, or if
        // columnSeparation plus rowSeparation falls outside 3 to 90. Each mostFrequentKeys call
        // recomputes the same unchanged counts.
        if (columnCount.mostFrequentKeys().length == 0
                || columnSeparation.mostFrequentKeys().length == 0
                || rowSeparation.mostFrequentKeys().length == 0
                || rowCount.mostFrequentKeys().length == 0
                || columnCount.mostFrequentKeys()[0] <= 0
                || columnSeparation.mostFrequentKeys()[0]
                + rowSeparation.mostFrequentKeys()[0] < 3
                || columnSeparation.mostFrequentKeys()[0]
                + rowSeparation.mostFrequentKeys()[0] > 90)
            return null;
        PathParams params = new PathParams(
                columnCount.mostFrequentKeys()[0],
                columnSeparation.mostFrequentKeys()[0],
                rowSeparation.mostFrequentKeys()[0],
                rowCount.mostFrequentKeys()[0]);
        // Winning params are applied at once, so a returned result always leaves the array
        // filtered to match them.
        filterByPattern(posByDiff, params);
        return params;
    }

    /**
     * Returns null when no params could be derived. Otherwise it returns the number of surviving
     * nodes per row, counted after pruning over the whole array. Rows at or above rowLimit are not
     * counted.
     */
    int[] buildCounts() {
        PathParams params = deriveParams();
        if (params == null) {
            return null;
        }
        pruneRuns(params);
        int[] counts = new int[params.getRowLimit()];
        for (PathNode path : getNodes()) {
            if (path != null) {
                int row = path.getRow();
                if (row < counts.length) {
                    counts[row]++;
                }
            }
        }
        return counts;
    }

    boolean getIsLeft() {
        return isLeft;
    }

    @Override
    public String toString() {
        return "IsLeft: " + isLeft + "\n" + super.toString();
    }
}
