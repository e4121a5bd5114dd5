/*
 * Callback that receives one Range value through onEvent.
 */
package de.rendavia.mticket.response;

public interface ResultCallback {
    void onEvent(Range onEvent);
}
