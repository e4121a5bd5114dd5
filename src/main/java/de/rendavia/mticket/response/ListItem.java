/*
 * Marker type for list entries, adding nothing to UiMarker.
 */
package de.rendavia.mticket.response;

public interface ListItem extends UiMarker {
}
