/*
 * Declares a listener told when some operation starts and again when it finishes.
 */
package de.rendavia.mticket.response;

public interface ProgressCallback {

    void onStarted();

    void onFinished();
}
