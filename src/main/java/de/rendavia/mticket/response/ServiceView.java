package de.rendavia.mticket.response;

/**
 * Marker-style extension of StatusSource with no members.
 */
public interface ServiceView extends StatusSource {
}
