/*
 * Listener contract with two no-argument callbacks, one run when an action is cancelled and one
 * when it is confirmed.
 */
package de.rendavia.mticket.response;

public interface ActionCallbacks {
    void onCancel();

    void onConfirm();
}
