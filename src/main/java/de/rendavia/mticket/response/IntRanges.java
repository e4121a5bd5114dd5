/*
 * Static helpers that forward to kotlin.ranges.RangesKt: two-argument min and max through
 * coerceAtMost and coerceAtLeast, three-argument clamping through coerceIn, and builders for float
 * ranges, stepped progressions, inclusive ranges and half-open ranges. The coerceAtLeast* methods
 * that take three arguments clamp their first value into the range given by the second and third.
 */
package de.rendavia.mticket.response;

import kotlin.ranges.IntProgression;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.RangesKt;

public final class IntRanges {

    public static final ClosedFloatingPointRange<Float> floatRangeTo(float f, float f2) {
        return RangesKt.rangeTo(f, f2);
    }

    /**
     * coerceAtMost returns the receiver when it is at most b and b otherwise, so minInt(7, 3)
     * gives 3.
     */
    public static final float minFloat(float receiver, float b) {
        return RangesKt.coerceAtMost(receiver, b);
    }

    public static final int minInt(int receiver, int b) {
        return RangesKt.coerceAtMost(receiver, b);
    }

    public static final long minLong(long receiver, long b) {
        return RangesKt.coerceAtMost(receiver, b);
    }

    public static final <T extends Comparable<? super T>> T minComparable(T t, T t2) {
        return (T) RangesKt.coerceAtMost(t, t2);
    }

    public static final IntProgression step(IntProgression receiver, int step) {
        return RangesKt.step(receiver, step);
    }

    public static final double minDouble(double d, double d2) {
        return RangesKt.coerceAtMost(d, d2);
    }

    /**
     * coerceAtLeast returns the larger value, so maxInt(2, 5) gives 5.
     */
    public static final float maxFloat(float f, float f2) {
        return RangesKt.coerceAtLeast(f, f2);
    }

    public static final int maxInt(int i, int i2) {
        return RangesKt.coerceAtLeast(i, i2);
    }

    public static final long maxLong(long j, long j2) {
        return RangesKt.coerceAtLeast(j, j2);
    }

    /**
     * Builds an inclusive range, so intRangeTo(2, 4) covers 2, 3 and 4.
     */
    public static final IntProgression intRangeTo(int receiver, int other) {
        return new kotlin.ranges.IntRange(receiver, other);
    }

    public static final IntRange2 until(int i, int i2) {
        return intProgressionFrom(i, i2);
    }

    public static final IntRange2 intProgressionFrom(int i, int i2) {
        // Turns the half-open range [i, i2) into the closed range i..i2-1, so until(2, 5) gives
        // 2..4. When i2 is Integer.MIN_VALUE, i2 - 1 would wrap to Integer.MAX_VALUE, so the empty
        // range is returned instead.
        return i2 <= Integer.MIN_VALUE ? IntRange2.getEmpty() : new IntRange2(i, i2 - 1);
    }

    /**
     * coerceIn clamps d into [d2, d3], for example 12 with bounds 0 and 10 gives 10, and Kotlin
     * throws IllegalArgumentException when the minimum is above the maximum.
     */
    public static final double coerceAtLeastDouble(double d, double d2, double d3) {
        return RangesKt.coerceIn(d, d2, d3);
    }

    public static final float coerceAtLeastFloat(float f, float f2, float f3) {
        return RangesKt.coerceIn(f, f2, f3);
    }

    public static final int coerceAtLeastInt(int i, int i2, int i3) {
        return RangesKt.coerceIn(i, i2, i3);
    }

    public static final long coerceAtLeastLong(long j, long j2, long j3) {
        return RangesKt.coerceIn(j, j2, j3);
    }

    public static final <T extends Comparable<? super T>> T coerceInClosedRange(T t, ClosedRange<T> closedRange) {
        return (T) RangesKt.coerceIn(t, closedRange);
    }

    public static final <T extends Comparable<? super T>> T coerceInRange(T t, T t2, T t3) {
        return (T) RangesKt.coerceIn(t, t2, t3);
    }
}
