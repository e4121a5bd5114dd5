/*
 * Declares two no-argument callbacks, onStarted and onFinished, for implementers.
 */
package de.rendavia.mticket.response;

public interface Callbacks2 {
    void onFinished();

    void onStarted();
}
