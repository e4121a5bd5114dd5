/*
 * Pairs a value with its timestamp as a TimedValue backed by MainThreadValue.
 */
package de.rendavia.mticket.response;

public final class TimedValues {
    public static final <T> TimedValue<T> of(final T value, final long timestamp) {
        return new MainThreadValue<>(value, timestamp);
    }
}
