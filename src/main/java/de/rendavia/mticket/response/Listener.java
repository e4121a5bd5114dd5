/*
 * Declares no methods, so implementing it adds only the type itself.
 */
package de.rendavia.mticket.response;

public interface Listener {
}
