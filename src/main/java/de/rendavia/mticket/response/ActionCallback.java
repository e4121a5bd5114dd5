/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package de.rendavia.mticket.response;

public interface ActionCallback {
    void onAction();
}
