/*
 * Generic provider interface whose get returns a value of type T.
 */
package de.rendavia.mticket.response;

public interface ValueProvider2<T> {
    T get();
}
