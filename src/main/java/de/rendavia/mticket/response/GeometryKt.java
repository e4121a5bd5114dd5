/*
 * Numeric helpers: Euclidean distance between two points, in float or int coordinates, the sum of
 * an int array, and rounding a float.
 */
package de.rendavia.mticket.response;

public final class GeometryKt {
    public static final float distance(float x1, float y1, float x2, float y2) {
        float dX = x1 - x2;
        float dY = y1 - y2;
        return (float) Math.sqrt(dX * dX + dY * dY);
    }

    public static final float distance(int x1, int y1, int x2, int y2) {
        int dX = x1 - x2;
        int dY = y1 - y2;
        // The squares and their sum are int arithmetic and wrap past Integer.MAX_VALUE before the
        // square root.
        return (float) Math.sqrt(dX * dX + dY * dY);
    }

    public static final int sum(int[] $this$sum) {
        int sum = 0;
        for (int element : $this$sum) {
            sum += element;
        }
        return sum;
    }

    public static final int round(float $this$roundToInt) {
        // Rounds half away from zero, because the cast truncates toward zero: 2.5 gives 3, -2.5
        // gives -3.
        return (int) ($this$roundToInt + ($this$roundToInt < 0.0f ? -0.5f : 0.5f));
    }
}
