/*
 * Single-method callback interface; onAction takes no arguments and returns nothing.
 */
package de.rendavia.mticket.response;

public interface ActionListener {
    void onAction();
}
