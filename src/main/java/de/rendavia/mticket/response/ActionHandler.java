package de.rendavia.mticket.response;

/**
 * Marker interface that adds no members to StatusSource.
 */
public interface ActionHandler extends StatusSource {
}
