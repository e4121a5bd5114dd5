/*
 * An empty interface with no methods, so implementing it adds nothing.
 */
package de.rendavia.mticket.response;

public interface MapMarker {
}
