/*
 * Builds a PackedValue from two longs, passing null as its third argument.
 */
package de.rendavia.mticket.response;

public final class LongRangeFactory {
    public static final PackedValue create(long first, long second) {
        return new PackedValue(first, second, null);
    }
}
