package de.rendavia.mticket.response;

/**
 * Callback with no arguments, run when an action happens.
 */
public interface ActionListener2 {
    void onAction();
}
