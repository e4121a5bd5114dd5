/*
 * Wraps a long that is read as unsigned. Ordering uses Long.compareUnsigned and text uses
 * Long.toUnsignedString, so values with the top bit set sort above all others and print as large
 * positive numbers. Static helpers work on the raw long so callers can skip boxing, and box and
 * unbox convert between the two forms.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Timestamp implements Comparable {
    private final long value;

    static {
        new Companion(null);
    }

    private Timestamp(long value) {
        this.value = value;
    }

    private int compareTo(long other) {
        return compare(value, other);
    }

    private static int compare(long first, long second) {
        // Unsigned order puts -1L above 1L, because -1L reads as 2^64 - 1.
        return Long.compareUnsigned(first, second);
    }

    public static String format(long value) {
        return Long.toUnsignedString(value);
    }

    @Override
    public int compareTo(Object other) {
        // A non-Timestamp argument throws ClassCastException.
        return compareTo(((Timestamp) other).unbox());
    }

    @Override
    public boolean equals(Object other) {
        return valueEquals(value, other);
    }

    @Override
    public int hashCode() {
        return valueHashCode(value);
    }

    @Override
    public String toString() {
        return format(value);
    }

    public static final Timestamp box(long value) {
        return new Timestamp(value);
    }

    public static long create(long value) {
        return value;
    }

    public static boolean valueEquals(long value, Object other) {
        // Equality compares raw bits, so signedness plays no part. Only another Timestamp can
        // match.
        return other instanceof Timestamp && value == ((Timestamp) other).unbox();
    }

    public static int valueHashCode(long value) {
        // XOR folds the high 32 bits into the low 32 bits, giving the same value as Long.hashCode.
        return (int) (value ^ value >>> 32);
    }

    public final long unbox() {
        return value;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
