/*
 * Declares one operation that records a second throwable as suppressed by the first.
 */
package de.rendavia.mticket.response;

abstract class SuppressedAdder {
    public abstract void addSuppressed(Throwable throwable, Throwable suppressed);
}
