/*
 * Holds a value fixed at construction and returns it unchanged; toString uses String.valueOf, so a
 * null value prints as "null".
 */
package de.rendavia.mticket.response;

import java.io.Serializable;

public final class InitializedValue<T> implements ValueHolder3<T>, Serializable {
    private final T value;

    public InitializedValue(T t) {
        this.value = t;
    }

    @Override
    public T getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
