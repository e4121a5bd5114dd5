/*
 * Declares a one-method callback, onCompleted, that takes no arguments and returns nothing.
 */
package de.rendavia.mticket.response;

public interface Completable2 {
    void onCompleted();
}
