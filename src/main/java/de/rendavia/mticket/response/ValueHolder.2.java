/*
 * Wraps a single value that is set at construction and can only be read.
 */
package de.rendavia.mticket.response;

public final class ValueHolder<T> {
    private T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    public final T getValue() {
        return value;
    }
}
