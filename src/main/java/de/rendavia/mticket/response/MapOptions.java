/*
 * Immutable value holding four map UI flags. It has a Kotlin-style default-argument constructor,
 * plus equals and hashCode that use every flag and a data-class style toString.
 */
package de.rendavia.mticket.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MapOptions {
    private final boolean myLocationEnabled;
    private final boolean allGesturesEnabled;
    private final boolean rotationEnabled;
    private final boolean tiltEnabled;

    public MapOptions() {
        // Mask 15 sets all four bits, so this constructor makes every flag true even though it
        // passes false.
        this(false, false, false, false, 15, null);
    }

    public MapOptions(boolean myLocationEnabled, boolean allGesturesEnabled, boolean rotationEnabled, boolean tiltEnabled) {
        this.myLocationEnabled = myLocationEnabled;
        this.allGesturesEnabled = allGesturesEnabled;
        this.rotationEnabled = rotationEnabled;
        this.tiltEnabled = tiltEnabled;
    }

    public final boolean getMyLocationEnabled() {
        return this.myLocationEnabled;
    }

    public final boolean getAllGesturesEnabled() {
        return this.allGesturesEnabled;
    }

    public final boolean getRotationEnabled() {
        return this.rotationEnabled;
    }

    public final boolean getTiltEnabled() {
        return this.tiltEnabled;
    }

    /**
     * Each set mask bit replaces the matching argument with the default true: bit 1 is myLocation,
     * 2 is gestures, 4 is rotation and 8 is tilt. For example, mask 5 forces myLocation and
     * rotation to true and keeps the passed gesture and tilt values.
     */
    public MapOptions(boolean myLocationEnabled, boolean allGesturesEnabled, boolean rotationEnabled, boolean tiltEnabled, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? true : myLocationEnabled, (mask & 2) != 0 ? true : allGesturesEnabled, (mask & 4) != 0 ? true : rotationEnabled, (mask & 8) != 0 ? true : tiltEnabled);
    }

    @Override
    public String toString() {
        return "MapOptions(myLocationEnabled=" + this.myLocationEnabled + ", allGesturesEnabled=" + this.allGesturesEnabled + ", rotationEnabled=" + this.rotationEnabled + ", tiltEnabled=" + this.tiltEnabled + ')';
    }

    @Override
    public int hashCode() {
        // Base-31 polynomial hash over the flags taken as 0 or 1. For true, false, true, false it
        // gives ((1*31+0)*31+1)*31+0 = 29822.
        int myLocation = this.myLocationEnabled ? 1 : 0;
        int result = myLocation * 31;
        int allGestures = this.allGesturesEnabled ? 1 : 0;
        result = (result + allGestures) * 31;
        int rotation = this.rotationEnabled ? 1 : 0;
        result = (result + rotation) * 31;
        int tilt = this.tiltEnabled ? 1 : 0;
        return result + tilt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Since the class is final, the instanceof check admits only MapOptions. Equality compares
        // the same four flags that hashCode uses, so equal objects hash alike.
        if (!(obj instanceof MapOptions)) {
            return false;
        }
        MapOptions mapOptions = (MapOptions) obj;
        return this.myLocationEnabled == mapOptions.myLocationEnabled && this.allGesturesEnabled == mapOptions.allGesturesEnabled && this.rotationEnabled == mapOptions.rotationEnabled && this.tiltEnabled == mapOptions.tiltEnabled;
    }
}
