package de.rendavia.mticket.response;

/**
 * A throwable that can make a copy of itself (the copy keeps the original as its cause).
 */
public interface Copyable<T extends Throwable> {
    T copy();
}
