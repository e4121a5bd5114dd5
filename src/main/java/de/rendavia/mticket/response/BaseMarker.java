package de.rendavia.mticket.response;

/**
 * Adds no members beyond those of Migration.
 */
public interface BaseMarker extends Migration {}
