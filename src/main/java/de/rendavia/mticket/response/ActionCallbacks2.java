/*
 * Two callbacks that let a caller report whether something was accepted or dismissed.
 */
package de.rendavia.mticket.response;

public interface ActionCallbacks2 {
    void onAccept();

    void onDismiss();
}
