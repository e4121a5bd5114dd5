/*
 * Declares a single no-argument, no-result dismiss operation for implementers.
 */
package de.rendavia.mticket.response;

public interface Dismissible {
    void dismiss();
}
