/*
 * Declares three no-argument callbacks, onStart, onStop and onDismiss, for implementers to supply.
 */
package de.rendavia.mticket.response;

public interface StartStopListener {
    void onDismiss();

    void onStart();

    void onStop();
}
