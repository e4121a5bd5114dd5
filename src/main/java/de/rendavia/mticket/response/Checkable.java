/*
 * Declares a single check: whether the implementing object is currently available.
 */
package de.rendavia.mticket.response;

public interface Checkable {
    boolean isAvailable();
}
