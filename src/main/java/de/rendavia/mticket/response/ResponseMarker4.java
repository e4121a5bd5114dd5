/*
 * Marker interface that declares no members of its own beyond those inherited from ResponseBase.
 */
package de.rendavia.mticket.response;

public interface ResponseMarker4 extends ResponseBase {
}
