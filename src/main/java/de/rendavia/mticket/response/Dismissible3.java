/*
 * Single-method contract for anything that can be dismissed on request.
 */
package de.rendavia.mticket.response;

public interface Dismissible3 {
    void dismiss();
}
