/*
 * Callback with no arguments and no result, used only to signal that something happened.
 */
package de.rendavia.mticket.response;

public interface Callback2 {
    void onCallback();
}
