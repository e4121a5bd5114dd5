/*
 * Callback for two outcomes: cancellation, or an error with a message.
 */
package de.rendavia.mticket.response;

public interface StatusListener2 {
    void onCancel();

    void onError(String message);
}
