package de.rendavia.mticket.response;

/**
 * Marker interface with no members.
 */
public interface Marker {
}
