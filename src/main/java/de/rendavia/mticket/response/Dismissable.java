/*
 * Declares a single no-argument dismiss() callback for implementers to act on.
 */
package de.rendavia.mticket.response;

public interface Dismissable {
    void dismiss();
}
