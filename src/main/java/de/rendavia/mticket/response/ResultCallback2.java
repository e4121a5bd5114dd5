/*
 * Single-method callback that receives a CallbackResult for values of type T.
 */
package de.rendavia.mticket.response;

public interface ResultCallback2<T> {
    void onResult(CallbackResult<T> cb);
}
