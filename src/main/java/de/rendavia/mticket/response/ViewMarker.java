/*
 * Declares a marker interface with no members.
 */
package de.rendavia.mticket.response;

public interface ViewMarker {
}
