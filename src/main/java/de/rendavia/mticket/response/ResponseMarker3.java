/*
 * Declares no members, so implementing it adds only a type.
 */
package de.rendavia.mticket.response;

public interface ResponseMarker3 {
}
