/*
 * Single-method callback that receives a value of type M.
 */
package de.rendavia.mticket.response;

public interface ValueCallback2<M> {
    void onValue(M state);
}
