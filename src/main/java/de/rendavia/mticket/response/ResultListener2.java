/*
 * A callback with two outcomes: a String result, or a cancellation.
 */
package de.rendavia.mticket.response;

public interface ResultListener2
{
    void onResult(String result);
    void onCancel();
}
