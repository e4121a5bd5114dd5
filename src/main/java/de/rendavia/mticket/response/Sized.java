/*
 * A type that reports an element count through size().
 */
package de.rendavia.mticket.response;

public interface Sized {
    int size();
}
