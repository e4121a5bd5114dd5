/*
 * Single-method contract for objects that can be put back into a reset state.
 */
package de.rendavia.mticket.response;

public interface Resettable {
    void reset();
}
