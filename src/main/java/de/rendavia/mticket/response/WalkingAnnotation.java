/*
 * Immutable value pairing a map position with the text of a walking duration. The constructor
 * rejects null for either field. Two annotations are equal when both location and text are equal,
 * and hashCode combines the same two fields, so equal annotations hash alike in sets and map keys.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;

public final class WalkingAnnotation {
    private final LatLng location;
    private final String durationText;

    public WalkingAnnotation(LatLng location, String durationText) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(durationText, "durationText");
        this.location = location;
        this.durationText = durationText;
    }

    public final String getDurationText() {
        return durationText;
    }

    public final LatLng getLocation() {
        return location;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalkingAnnotation)) {
            return false;
        }
        WalkingAnnotation walkingAnnotation = (WalkingAnnotation) other;
        if (!Intrinsics.areEqual(location, walkingAnnotation.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(durationText, walkingAnnotation.durationText)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = location.hashCode();
        // Combines the two hashes with the usual multiplier 31: a location hash of 5 and a text
        // hash of 7 give 5 * 31 + 7 = 162.
        return (result * 31) + durationText.hashCode();
    }

    @Override
    public String toString() {
        return "WalkingAnnotation(location=" + location + ", durationText=" + durationText + ")";
    }
}
