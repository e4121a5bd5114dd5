/*
 * Holds a walk path request as start and end locations plus an optional update time, compared by
 * value.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;

public final class WalkPathTrigger {
    private final LatLng endLocation;
    private final LatLng startLocation;
    /**
     * Nullable and has no getter, yet it takes part in equals and hashCode, so triggers with the
     * same endpoints but different times are unequal.
     */
    private final Long updateTimeMs;

    /**
     * Both locations must be non-null; only the time may be omitted.
     */
    public WalkPathTrigger(Long updateTimeMs, LatLng startLocation, LatLng endLocation) {
        Intrinsics.checkNotNullParameter(startLocation, "startLocation");
        Intrinsics.checkNotNullParameter(endLocation, "endLocation");
        this.updateTimeMs = updateTimeMs;
        this.startLocation = startLocation;
        this.endLocation = endLocation;
    }

    public final LatLng getEndLocation() {
        return this.endLocation;
    }

    public final LatLng getStartLocation() {
        return this.startLocation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalkPathTrigger)) {
            return false;
        }
        WalkPathTrigger walkPathTrigger = (WalkPathTrigger) other;
        return Intrinsics.areEqual(this.updateTimeMs, walkPathTrigger.updateTimeMs) && Intrinsics.areEqual(this.startLocation, walkPathTrigger.startLocation) && Intrinsics.areEqual(this.endLocation, walkPathTrigger.endLocation);
    }

    @Override
    public int hashCode() {
        Long l = this.updateTimeMs;
        // A null time contributes 0. With the start hashing to 4 and the end to 5, the result is
        // (0 * 31 + 4) * 31 + 5 = 129.
        return ((((l == null ? 0 : l.hashCode()) * 31) + this.startLocation.hashCode()) * 31) + this.endLocation.hashCode();
    }

    @Override
    public String toString() {
        return "WalkPathTrigger(updateTimeMs=" + this.updateTimeMs + ", startLocation=" + this.startLocation + ", endLocation=" + this.endLocation + ")";
    }
}
