package de.rendavia.mticket.response;

/**
 * A value that can be read and replaced; TimedValues hands out the main-thread form.
 */
public interface TimedValue<T> {
    T getValue();

    void setValue(T value);
}
