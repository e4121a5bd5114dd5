/*
 * Callback with one method that receives the Throwable of a failed operation.
 */
package de.rendavia.mticket.response;

public interface ErrorCallback {
    void onError(Throwable throwable);
}
