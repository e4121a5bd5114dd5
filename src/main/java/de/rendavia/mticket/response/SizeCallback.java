/*
 * Notified with two int values when a size is ready, and again when it is cleared.
 */
package de.rendavia.mticket.response;

public interface SizeCallback {
    void onSizeReady(int i, int i2);

    void onSizeCleared();
}
