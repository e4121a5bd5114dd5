/*
 * Callback with a single no-argument method, run when something is dismissed.
 */
package de.rendavia.mticket.response;

public interface DismissListener {
    void onDismiss();
}
