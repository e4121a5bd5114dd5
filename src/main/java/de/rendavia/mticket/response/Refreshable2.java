/*
 * Contract for objects that expose a refresh action with no arguments and no result.
 */
package de.rendavia.mticket.response;

public interface Refreshable2 {

    void refresh();
}
