/*
 * Reads the codeword bytes out of a symbol's module grid. The constructor checks the grid height,
 * looks up a QrVersion for the grid size, strips the one-module border around every data region so
 * the regions form one contiguous matrix, and allocates a mask of the same size. readCodewords
 * then walks that matrix in diagonal zigzag sweeps, taking eight modules per byte through
 * readUtahBlock or one of four corner readers. Every module read goes through readModule, which
 * wraps off-edge coordinates and marks the module in visitedMask so later sweeps skip blocks
 * already taken; the first readCodewords call fills that mask and nothing clears it.
 */
package de.rendavia.mticket.response;

import com.google.zxing.common.BitMatrix;

final class BitMatrixParser {
    private final QrVersion version;
    /**
     * Data modules only, with region borders removed; like every BitMatrix here it is indexed as
     * (column, row).
     */
    private final BitMatrix remappedBits;
    /**
     * Same size as remappedBits; a set bit means readModule has already consumed that module.
     */
    private final BitMatrix visitedMask;

    BitMatrixParser(BitMatrix bitMatrix) throws InvalidVersionException {
        int dimension = bitMatrix.getHeight();
        // Accepted heights are even values from 8 to 144 inclusive, so 9 (odd) or 146 (too large)
        // fails before any version lookup.
        if (dimension < 8 || dimension > 144 || (dimension & 1) != 0) {
            throw InvalidVersionException.getInstance();
        }
        // version must be assigned first, because remapBits reads its sizes from this.version.
        this.version = buildVersion(bitMatrix);
        this.remappedBits = remapBits(bitMatrix);
        // The mask matches the remapped size, not the raw input size, because readModule indexes
        // remapped coordinates.
        this.visitedMask = new BitMatrix(this.remappedBits.getWidth(), this.remappedBits.getHeight());
    }

    // Drops the alignment borders around each data region and joins the regions into one matrix
    private BitMatrix remapBits(BitMatrix bitMatrix) {
        int rawHeight = this.version.getWidth();
        int rawWidth = this.version.getHeight();
        if (bitMatrix.getHeight() != rawHeight) {
            throw new IllegalArgumentException("Dimension of bitMarix must match the version size");
        }
        int regionHeight = this.version.getAlignmentX();
        int regionWidth = this.version.getAlignmentY();
        // Region counts are integer quotients of the raw size by the region size, e.g. a raw
        // height of 20 with 8-row regions gives 2 region rows, since each region plus its two
        // border rows takes 10.
        int regionsY = rawHeight / regionHeight;
        int regionsX = rawWidth / regionWidth;
        // A new BitMatrix starts all false, so only dark modules need to be set.
        BitMatrix remapped = new BitMatrix(regionsX * regionWidth, regionsY * regionHeight);
        for (int regionRow = 0; regionRow < regionsY; regionRow++) {
            int regionRowOffset = regionRow * regionHeight;
            for (int regionColumn = 0; regionColumn < regionsX; regionColumn++) {
                int regionColumnOffset = regionColumn * regionWidth;
                for (int rowInRegion = 0; rowInRegion < regionHeight; rowInRegion++) {
                    // Each region occupies its size plus two raw rows, one border row above and
                    // one below, and the +1 skips the top border: with 8-row regions, remapped row
                    // 8 (region row 1, row 0) comes from raw row 11.
                    int sourceY = (((regionHeight + 2) * regionRow) + 1) + rowInRegion;
                    int targetY = regionRowOffset + rowInRegion;
                    for (int columnInRegion = 0; columnInRegion < regionWidth; columnInRegion++) {
                        // Columns follow the same rule with regionWidth, each region spanning
                        // regionWidth + 2 raw columns.
                        if (bitMatrix.get((((regionWidth + 2) * regionColumn) + 1) + columnInRegion, sourceY)) {
                            remapped.set(regionColumnOffset + columnInRegion, targetY);
                        }
                    }
                }
            }
        }
        return remapped;
    }

    QrVersion getVersion() {
        return this.version;
    }

    /**
     * Returns exactly version.getTotalCodewords() bytes in placement order, each built most
     * significant bit first from its eight modules.
     */
    byte[] readCodewords() throws InvalidVersionException {
        byte b;
        byte[] result = new byte[this.version.getTotalCodewords()];
        // The walk starts at row 4, column 0; blocks there reach left past column 0 and
        // readModule's wrapping pulls those modules back into the matrix.
        int row = 4;
        int column = 0;
        int numRows = this.remappedBits.getHeight();
        int numColumns = this.remappedBits.getWidth();
        int currentByte = 0;
        // Each flag lets its corner pattern be read at most once, even if the walk lands on the
        // trigger position again.
        boolean readingCorner1 = false;
        boolean readingCorner2 = false;
        boolean readingCorner3 = false;
        boolean readingCorner4 = false;
        do {
            // Corner one fires when the walk reaches one row past the bottom at column 0, for any
            // width.
            if (row == numRows && column == 0 && !readingCorner1) {
                result[currentByte] = (byte) readCornerOne(numRows, numColumns);
                // After a corner byte the position moves one step up and right, the same step the
                // upward sweep uses.
                row -= 2;
                column += 2;
                currentByte++;
                readingCorner1 = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 3) != 0 && !readingCorner2) {
                result[currentByte] = (byte) readCornerTwo(numRows, numColumns);
                row -= 2;
                column += 2;
                currentByte++;
                readingCorner2 = true;
            } else if (row == numRows + 4 && column == 2 && (numColumns & 7) == 0 && !readingCorner3) {
                result[currentByte] = (byte) readCornerThree(numRows, numColumns);
                row -= 2;
                column += 2;
                currentByte++;
                readingCorner3 = true;
            } else if (row == numRows - 2 && column == 0 && (numColumns & 7) == 4 && !readingCorner4) {
                result[currentByte] = (byte) readCornerFour(numRows, numColumns);
                row -= 2;
                column += 2;
                currentByte++;
                readingCorner4 = true;
            } else {
                // sweep diagonally up and to the right
                do {
                    // Positions off the bottom or left edge, or whose anchor module was already
                    // read (for example by a corner reader), produce no byte, but the step still
                    // advances.
                    if (row < numRows && column >= 0 && !this.visitedMask.get(column, row)) {
                        b = (byte) readUtahBlock(row, column, numRows, numColumns);
                        result[currentByte] = b;
                        currentByte++;
                    }
                    row -= 2;
                    column += 2;
                } while (row >= 0 && column < numColumns);
                // The downward sweep starts one row down and three columns right of where the
                // upward sweep stopped.
                int downRow = row + 1;
                int downColumn = column + 3;
                // sweep diagonally down and to the left
                do {
                    if (downRow >= 0 && downColumn < numColumns && !this.visitedMask.get(downColumn, downRow)) {
                        b = (byte) readUtahBlock(downRow, downColumn, numRows, numColumns);
                        result[currentByte] = b;
                        currentByte++;
                    }
                    downRow += 2;
                    downColumn -= 2;
                } while (downRow < numRows && downColumn >= 0);
                // Moves to the start of the next upward sweep, three rows below and one column
                // right of where the downward sweep ended.
                row = downRow + 3;
                column = downColumn + 1;
            }
        } while (row < numRows || column < numColumns);
        // A walk that produced a byte count different from the version's total is reported as a
        // version mismatch.
        if (currentByte != this.version.getTotalCodewords()) {
            throw InvalidVersionException.getInstance();
        }
        return result;
    }

    /**
     * Its row and column arguments are the matrix height and width, as readCodewords passes them,
     * so row - 1 is the bottom row; three bits come from the bottom-left of that row and five from
     * the top of the last column, first bit most significant.
     */
    private int readCornerOne(int row, int column) {
        int currentByte = ((readModule(row - 1, 0, row, column) ? 1 : 0) << 1) | (readModule(row - 1, 1, row, column) ? 1 : 0);
        int currentByte2 = (currentByte << 1) | (readModule(row - 1, 2, row, column) ? 1 : 0);
        int currentByte3 = (currentByte2 << 1) | (readModule(0, column - 2, row, column) ? 1 : 0);
        int currentByte4 = (currentByte3 << 1) | (readModule(0, column - 1, row, column) ? 1 : 0);
        int currentByte5 = (currentByte4 << 1) | (readModule(1, column - 1, row, column) ? 1 : 0);
        int currentByte6 = (currentByte5 << 1) | (readModule(2, column - 1, row, column) ? 1 : 0);
        return (currentByte6 << 1) | (readModule(3, column - 1, row, column) ? 1 : 0);
    }

    /**
     * Three modules up the left column ending at the bottom row, then four along the top row
     * ending at the last column, then one module in row 1 of the last column.
     */
    private int readCornerTwo(int row, int column) {
        int currentByte = ((readModule(row - 3, 0, row, column) ? 1 : 0) << 1) | (readModule(row - 2, 0, row, column) ? 1 : 0);
        int currentByte2 = (currentByte << 1) | (readModule(row - 1, 0, row, column) ? 1 : 0);
        int currentByte3 = (currentByte2 << 1) | (readModule(0, column - 4, row, column) ? 1 : 0);
        int currentByte4 = (currentByte3 << 1) | (readModule(0, column - 3, row, column) ? 1 : 0);
        int currentByte5 = (currentByte4 << 1) | (readModule(0, column - 2, row, column) ? 1 : 0);
        int currentByte6 = (currentByte5 << 1) | (readModule(0, column - 1, row, column) ? 1 : 0);
        return (currentByte6 << 1) | (readModule(1, column - 1, row, column) ? 1 : 0);
    }

    /**
     * Takes the bottom-left and bottom-right modules, then a two-row, three-column block in the
     * top-right corner, read row by row.
     */
    private int readCornerThree(int row, int column) {
        int currentByte = ((readModule(row - 1, 0, row, column) ? 1 : 0) << 1) | (readModule(row - 1, column - 1, row, column) ? 1 : 0);
        int currentByte2 = (currentByte << 1) | (readModule(0, column - 3, row, column) ? 1 : 0);
        int currentByte3 = (currentByte2 << 1) | (readModule(0, column - 2, row, column) ? 1 : 0);
        int currentByte4 = (currentByte3 << 1) | (readModule(0, column - 1, row, column) ? 1 : 0);
        int currentByte5 = (currentByte4 << 1) | (readModule(1, column - 3, row, column) ? 1 : 0);
        int currentByte6 = (currentByte5 << 1) | (readModule(1, column - 2, row, column) ? 1 : 0);
        return (currentByte6 << 1) | (readModule(1, column - 1, row, column) ? 1 : 0);
    }

    /**
     * Shares corner one's five top-right modules but takes three modules up the left column
     * instead of along the bottom row.
     */
    private int readCornerFour(int row, int column) {
        int currentByte = ((readModule(row - 3, 0, row, column) ? 1 : 0) << 1) | (readModule(row - 2, 0, row, column) ? 1 : 0);
        int currentByte2 = (currentByte << 1) | (readModule(row - 1, 0, row, column) ? 1 : 0);
        int currentByte3 = (currentByte2 << 1) | (readModule(0, column - 2, row, column) ? 1 : 0);
        int currentByte4 = (currentByte3 << 1) | (readModule(0, column - 1, row, column) ? 1 : 0);
        int currentByte5 = (currentByte4 << 1) | (readModule(1, column - 1, row, column) ? 1 : 0);
        int currentByte6 = (currentByte5 << 1) | (readModule(2, column - 1, row, column) ? 1 : 0);
        return (currentByte6 << 1) | (readModule(3, column - 1, row, column) ? 1 : 0);
    }

    /**
     * Maps a position that may lie off the top or left edge back into the matrix, marks it visited
     * and returns its bit; a negative row wraps to the bottom and shifts the column by 4 -
     * ((numRows + 4) & 7), so with 10 rows row -1 becomes row 9 and the column moves by 4 - 6 =
     * -2.
     */
    private boolean readModule(int row, int column, int numRows, int numColumns) {
        if (row < 0) {
            int wrappedRow = row + numRows;
            column += 4 - ((numRows + 4) & 7);
            row = wrappedRow;
        }
        // Runs after the row wrap, so a column pushed negative by that shift is wrapped as well.
        if (column < 0) {
            column += numColumns;
            row += 4 - ((numColumns + 4) & 7);
        }
        // Marking happens on every read, corner reads included, which is what lets the sweeps in
        // readCodewords skip consumed blocks.
        this.visitedMask.set(column, row);
        return this.remappedBits.get(column, row);
    }

    /**
     * Reads one block anchored at (row, column): two modules from row - 2, three from row - 1 and
     * three from row, each left to right, so the anchor module becomes the least significant bit.
     */
    private int readUtahBlock(int row, int column, int numRows, int numColumns) {
        int currentByte = ((readModule(row - 2, column - 2, numRows, numColumns) ? 1 : 0) << 1) | (readModule(row - 2, column - 1, numRows, numColumns) ? 1 : 0);
        int currentByte2 = (currentByte << 1) | (readModule(row - 1, column - 2, numRows, numColumns) ? 1 : 0);
        int currentByte3 = (currentByte2 << 1) | (readModule(row - 1, column - 1, numRows, numColumns) ? 1 : 0);
        int currentByte4 = (currentByte3 << 1) | (readModule(row - 1, column, numRows, numColumns) ? 1 : 0);
        int currentByte5 = (currentByte4 << 1) | (readModule(row, column - 2, numRows, numColumns) ? 1 : 0);
        int currentByte6 = (currentByte5 << 1) | (readModule(row, column - 1, numRows, numColumns) ? 1 : 0);
        return (currentByte6 << 1) | (readModule(row, column, numRows, numColumns) ? 1 : 0);
    }

    /**
     * Height is passed first and width second.
     */
    private static QrVersion buildVersion(BitMatrix bitMatrix) throws InvalidVersionException {
        return QrVersion.forDimensions(bitMatrix.getHeight(), bitMatrix.getWidth());
    }
}
