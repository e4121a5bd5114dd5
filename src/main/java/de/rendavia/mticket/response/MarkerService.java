/*
 * Marker interface that adds no members to ServiceMarker.
 */
package de.rendavia.mticket.response;

public interface MarkerService extends ServiceMarker {
}
