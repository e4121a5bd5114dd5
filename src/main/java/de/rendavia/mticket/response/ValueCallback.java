/*
 * Callback that receives a single value of type S.
 */
package de.rendavia.mticket.response;

public interface ValueCallback<S> {
    void accept(S value);
}
