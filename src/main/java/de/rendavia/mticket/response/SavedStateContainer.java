package de.rendavia.mticket.response;

/**
 * One value kept in the saved state of its owner.
 */
public interface SavedStateContainer<T> {
    T getValue();

    void setValue(T value);
}
