/*
 * Marker interface that adds no members beyond those of UiMarker.
 */
package de.rendavia.mticket.response;

public interface ResponseMarker2 extends UiMarker {
}
