package de.rendavia.mticket.response;

/**
 * Adds no members beyond those of StatusSource.
 */
public interface BaseMarker extends StatusSource {}
