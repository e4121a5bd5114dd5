/*
 * Single-method contract that exposes one value of type T through getValue.
 */
package de.rendavia.mticket.response;

public interface ValueHolder3<T> {
    T getValue();
}
