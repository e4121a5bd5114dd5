/*
 * Single callback, onDismiss, taking no arguments and returning nothing.
 */
package de.rendavia.mticket.response;

public interface DismissListener2 {
    void onDismiss();
}
