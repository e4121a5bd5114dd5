package de.rendavia.mticket.response;

/**
 * Receives two values of a self-bounded Reducer type and returns nothing.
 */
public interface PairComparator<T extends Reducer<? extends T, ? super E>, E> {
    void compare(T first, T second);
}
