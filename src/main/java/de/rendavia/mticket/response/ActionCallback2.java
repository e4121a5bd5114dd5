/*
 * Declares a callback with one method that takes no arguments and returns nothing.
 */
package de.rendavia.mticket.response;

public interface ActionCallback2 {

    public void onAction();
}
