/*
 * Declares an interface with no methods, usable only as a type marker.
 */
package de.rendavia.mticket.response;

public interface EmptyMarker3 {
}
