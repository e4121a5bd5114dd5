/*
 * Marker interface with no members; implementing it adds no methods.
 */
package de.rendavia.mticket.response;

public interface ResponseMarker {
}
