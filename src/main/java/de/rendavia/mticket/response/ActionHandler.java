package de.rendavia.mticket.response;

/**
 * Marker interface that adds no members to Migration.
 */
public interface ActionHandler extends Migration {
}
