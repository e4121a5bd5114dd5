/*
 * Contract for a single clear() operation, with no arguments or result.
 */
package de.rendavia.mticket.response;

public interface Dismissible2 {
    void clear();
}
