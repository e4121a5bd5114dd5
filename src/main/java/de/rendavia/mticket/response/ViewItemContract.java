/*
 * Marker interface that adds no members to ItemMarker.
 */
package de.rendavia.mticket.response;

public interface ViewItemContract extends ItemMarker {
}
