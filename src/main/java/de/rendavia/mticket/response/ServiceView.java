package de.rendavia.mticket.response;

/**
 * Marker-style extension of Migration with no members.
 */
public interface ServiceView extends Migration {
}
