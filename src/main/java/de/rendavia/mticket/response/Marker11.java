package de.rendavia.mticket.response;

/**
 * Declares no members, so it serves only as a type.
 */
public interface Marker11 {}
