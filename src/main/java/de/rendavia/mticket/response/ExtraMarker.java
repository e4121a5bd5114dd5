package de.rendavia.mticket.response;

/**
 * Marker that StateCodeKt reads to place a start-up StatusSource in the splash run order.
 */
public interface ExtraMarker extends StatusSource {
}
