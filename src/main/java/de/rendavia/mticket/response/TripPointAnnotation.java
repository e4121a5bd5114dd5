package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;
import com.vallato.mapannotation.model.TripPointType;

/**
 * Immutable value pairing a trip point type with a location. equals, hashCode and toString cover
 * both fields, so instances work as keys and in sets.
 */
public final class TripPointAnnotation {
    private final TripPointType type;

    private final LatLng location;

    public TripPointAnnotation(TripPointType type, LatLng location) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(location, "location");
        this.type = type;
        this.location = location;
    }

    public final LatLng getLocation() {
        return location;
    }

    public final TripPointType getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TripPointAnnotation)) {
            return false;
        }

        TripPointAnnotation annotation = (TripPointAnnotation) (other);

        // type is compared by reference, and location through Intrinsics.areEqual.
        if (type != annotation.type)
            return false;
        if (!(Intrinsics.areEqual(location, annotation.location)))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the type hash and the location hash with the usual 31 multiplier. Instances
        // equal on both fields therefore hash alike.
        return (type.hashCode() * 31) + location.hashCode();
    }

    @Override
    public String toString() {
        return "TripPointAnnotation(type=" + type + ", location=" + location + ")";
    }
}
