/*
 * Groups mutable package-private fields, including a values array that starts null, an empty
 * Segment2 list and a lastIndex that starts at -1; only count and position have public getters.
 */
package de.rendavia.mticket.response;

import java.util.ArrayList;
import java.util.List;

public class ScanState {
    Segment2 current;
    boolean finished;
    int columns;
    int rows;
    int depth;
    int left;
    int top;
    int right;
    int[] values = null;
    int position = 0;
    int count = 0;

    List<Segment2> entries = new ArrayList<>();

    int lastIndex = -1;

    public int getCount() {
        return this.count;
    }

    public int getPosition() {
        return this.position;
    }
}
