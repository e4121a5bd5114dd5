/*
 * Declares a single no-argument refresh() callback for implementers to run.
 */
package de.rendavia.mticket.response;

public interface Refreshable {
    void refresh();
}
