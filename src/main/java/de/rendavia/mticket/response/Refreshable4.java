/*
 * Declares a single reset operation with no arguments and no result.
 */
package de.rendavia.mticket.response;

public interface Refreshable4 {
    void reset();
}
