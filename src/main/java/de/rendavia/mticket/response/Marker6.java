package de.rendavia.mticket.response;

/**
 * Marker interface.
 */
public interface Marker6 {
}
