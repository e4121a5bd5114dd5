/*
 * Marker interface that adds no members beyond those of ModelMarker.
 */
package de.rendavia.mticket.response;

public interface ItemMarker extends ModelMarker {}
