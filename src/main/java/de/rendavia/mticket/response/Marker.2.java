package de.rendavia.mticket.response;

/**
 * Marker interface without members.
 */
public interface Marker {

}
