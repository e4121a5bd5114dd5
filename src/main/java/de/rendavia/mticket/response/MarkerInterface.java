/*
 * Declares map marker type tags that add no members of their own.
 */
package de.rendavia.mticket.response;

public interface MarkerInterface extends MapMarker {
    public static interface Marker extends MapMarker {
    }
}
