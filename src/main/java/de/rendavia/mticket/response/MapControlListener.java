/*
 * Single-method callback for a map control action that takes no arguments.
 */
package de.rendavia.mticket.response;

public interface MapControlListener {
    void onAction();
}
