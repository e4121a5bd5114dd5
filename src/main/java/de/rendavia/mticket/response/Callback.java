/*
 * Single-method callback that signals completion without passing a result.
 */
package de.rendavia.mticket.response;

public interface Callback {
    void onComplete();
}
