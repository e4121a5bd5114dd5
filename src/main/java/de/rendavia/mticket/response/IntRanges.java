package de.rendavia.mticket.response;

/**
 * Static forwarding entry points. Each method delegates unchanged to RangeOperations or
 * RangeFactories, so behaviour and edge cases are defined there.
 */
public final class IntRanges extends RangeOperations {

    /**
     * This is the only method forwarded to RangeFactories rather than RangeOperations.
     */
    public static final ComparableRange<Float> floatRangeTo(float f, float f2) {
        return RangeFactories.floatRangeTo(f, f2);
    }

    public static final float minFloat(float receiver, float b) {
        return RangeOperations.minFloat(receiver, b);
    }

    public static final int minInt(int receiver, int b) {
        return RangeOperations.minInt(receiver, b);
    }

    public static final long minLong(long receiver, long b) {
        return RangeOperations.minLong(receiver, b);
    }

    public static final <T extends Comparable<? super T>> T minComparable(T t, T t2) {
        return (T) RangeOperations.minComparable(t, t2);
    }

    public static final IntProgression step(IntProgression receiver, int step) {
        return RangeOperations.step(receiver, step);
    }

    public static final double minDouble(double d, double d2) {
        return RangeOperations.minDouble(d, d2);
    }

    public static final float maxFloat(float f, float f2) {
        return RangeOperations.maxFloat(f, f2);
    }

    public static final int maxInt(int i, int i2) {
        return RangeOperations.maxInt(i, i2);
    }

    public static final long maxLong(long j, long j2) {
        return RangeOperations.maxLong(j, j2);
    }

    public static final IntProgression intRangeTo(int receiver, int other) {
        return RangeOperations.intRangeTo(receiver, other);
    }

    public static final IntRange2 intProgressionFrom(int i, int i2) {
        return RangeOperations.intProgressionFrom(i, i2);
    }

    /**
     * The three-argument coerce methods pass their arguments in the same order, so callers must
     * follow the RangeOperations parameter order.
     */
    public static final double coerceAtLeastDouble(double d, double d2, double d3) {
        return RangeOperations.coerceAtLeastDouble(d, d2, d3);
    }

    public static final float coerceAtLeastFloat(float f, float f2, float f3) {
        return RangeOperations.coerceAtLeastFloat(f, f2, f3);
    }

    public static final int coerceAtLeastInt(int i, int i2, int i3) {
        return RangeOperations.coerceAtLeastInt(i, i2, i3);
    }

    public static final long coerceAtLeastLong(long j, long j2, long j3) {
        return RangeOperations.coerceAtLeastLong(j, j2, j3);
    }

    public static final <T extends Comparable<? super T>> T coerceInClosedRange(T t, ComparableRange<T> closedRange) {
        return (T) RangeOperations.coerceInClosedRange(t, closedRange);
    }

    public static final <T extends Comparable<? super T>> T coerceInRange(T t, T t2, T t3) {
        return (T) RangeOperations.coerceInRange(t, t2, t3);
    }
}
