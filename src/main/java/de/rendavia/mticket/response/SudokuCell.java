/*
 * Holds one span from startIndex to endIndex with its column, its row and an assignable group
 * number.
 */
package de.rendavia.mticket.response;

final class SudokuCell {

    private final int startIndex;
    private final int endIndex;
    private final int column;
    private final int row;
    /**
     * -1 means no group yet; matchesGroup treats it as no match.
     */
    private int group = -1;

    SudokuCell(int startIndex, int endIndex, int column, int row) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.column = column;
        this.row = row;
    }

    int getColumn() {
        return column;
    }

    int getEndIndex() {
        return endIndex;
    }

    int getGroup() {
        return group;
    }

    int getStartIndex() {
        return startIndex;
    }

    int getRow() {
        return row;
    }

    int getLength() {
        return endIndex - startIndex;
    }

    boolean isGroupSet() {
        return matchesGroup(group);
    }

    boolean matchesGroup(int group) {
        // Uses this cell's column. Example: group 8 gives 8 % 3 = 2, so only column 6 matches.
        return group != -1 && column == (group % 3) * 3;
    }

    void setGroup(int group) {
        this.group = group;
    }

    void updateGroup() {
        // Example: row 65 and column 7 give 2 * 3 + 2 = 8.
        group = (row / 30) * 3 + column / 3;
    }

    @Override
    public String toString() {
        return group + "|" + row;
    }
}
