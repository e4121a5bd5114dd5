/*
 * Supplies a value of type T on each call to get.
 */
package de.rendavia.mticket.response;

public interface ValueSource<T> {
    T get();
}
