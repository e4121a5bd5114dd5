/*
 * An empty interface with no members; implementing it only tags a type.
 */
package de.rendavia.mticket.response;

public interface Marker {
}
