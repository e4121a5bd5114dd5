/*
 * Marker interface with no members of its own, only those inherited from Migration.
 */
package de.rendavia.mticket.response;

public interface SearchMarker extends Migration {
}
