/*
 * An empty marker interface that declares no members at all.
 */
package de.rendavia.mticket.response;

public interface Marker10 {
}
