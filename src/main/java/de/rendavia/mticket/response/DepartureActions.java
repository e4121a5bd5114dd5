/*
 * Declares a single callback that implementers use to signal a change.
 */
package de.rendavia.mticket.response;

public interface DepartureActions {

    void notifyChanged();
}
