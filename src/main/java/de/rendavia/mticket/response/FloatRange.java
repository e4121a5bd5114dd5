/*
 * Closed interval of floats. Its bounds are boxed to Float through ComparableRange and are
 * compared with plain float <=.
 */
package de.rendavia.mticket.response;


final class FloatRange implements ComparableRange {
    private final float endInclusive;
    private final float start;

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public boolean lessThanOrEqual(Comparable comparable, Comparable comparable2) {
        // Both arguments must be Numbers, or the cast throws ClassCastException.
        return lessOrEqual(((Number) comparable).floatValue(), ((Number) comparable2).floatValue());
    }

    @Override
    public Float getEndInclusive() {
        return Float.valueOf(this.endInclusive);
    }

    @Override
    public Float getStart() {
        return Float.valueOf(this.start);
    }

    @Override
    public boolean equals(Object other) {
        // All empty ranges are equal to each other, whatever their bounds.
        return (other instanceof FloatRange) && ((isEmpty() && ((FloatRange) other).isEmpty()) || (this.start == ((FloatRange) other).start && this.endInclusive == ((FloatRange) other).endInclusive));
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            // Every empty range hashes to -1, which matches equals treating them all as equal.
            return -1;
        }
        return (Float.valueOf(this.start).hashCode() * 31) + Float.valueOf(this.endInclusive).hashCode();
    }

    @Override
    public boolean isEmpty() {
        // Written as a negation so that a NaN bound also makes the range empty. Example: 2..1 is
        // empty, and so is NaN..5.
        return !(this.start <= this.endInclusive);
    }

    @Override
    public String toString() {
        return this.start + ".." + this.endInclusive;
    }

    public boolean lessOrEqual(float a, float b) {
        return a <= b;
    }
}
