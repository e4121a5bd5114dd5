/*
 * Holds an integer code, an index array and a horizontal segment made of two ResultPoints that
 * share the y value and run from start to end.
 */
package de.rendavia.mticket.response;

import com.google.zxing.ResultPoint;

public final class LineSpan {
    private final int code;

    private final int[] indices;

    private final ResultPoint[] segments;

    public LineSpan(int code, int[] indices, int start, int end, int value) {
        this.code = code;
        this.indices = indices;
        this.segments = new ResultPoint[]{new ResultPoint(start, value), new ResultPoint(end, value)};
    }

    public final ResultPoint[] getSegments() {
        return this.segments;
    }

    public final int[] getIndices() {
        return this.indices;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * Only the code takes part in equality, so two spans with the same code are equal even when
     * their indices or segments differ; hashCode returns that same code to stay consistent.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof LineSpan)) {
            return false;
        }
        return this.code == ((LineSpan) obj).code;
    }

    public int hashCode() {
        return this.code;
    }
}
