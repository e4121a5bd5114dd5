/*
 * Computes the last value that a stepped int range actually reaches, for positive or negative
 * steps; a step of zero throws.
 */
package de.rendavia.mticket.response;

public final class ProgressionUtils {
    private static final int mod(int value, int other) {
        int mod = value % other;
        return mod >= 0 ? mod : mod + other;
    }

    private static final int modDifference(int value, int other, int modulus) {
        return mod(mod(value, modulus) - mod(other, modulus), modulus);
    }

    public static final int getProgressionLastElement(int start, int end, int step) {
        if (step > 0) {
            // mod keeps remainders non-negative: start 0, end 10, step 3 gives 10 minus (1 - 0) =
            // 9.
            return start < end ? end - modDifference(end, start, step) : end;
        }
        if (step < 0) {
            return start > end ? end + modDifference(start, end, -step) : end;
        }
        throw new IllegalArgumentException("Step is zero.");
    }
}
