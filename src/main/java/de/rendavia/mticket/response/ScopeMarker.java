package de.rendavia.mticket.response;

/**
 * Marker type with no members of its own; it adds only the Migration contract.
 */
public interface ScopeMarker extends Migration {
}
