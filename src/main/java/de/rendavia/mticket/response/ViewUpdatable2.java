/*
 * Declares a single no-argument update callback for implementers.
 */
package de.rendavia.mticket.response;

public interface ViewUpdatable2 {
    void update();
}
