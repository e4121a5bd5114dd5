/*
 * Marker subtype that adds no members of its own.
 */
package de.rendavia.mticket.response;

public interface MarkerType extends Marker {
}
