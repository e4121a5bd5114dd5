/*
 * Immutable value pairing a city identifier with a LatLng, with equals, hashCode and toString
 * built from both fields so that instances compare by content and can serve as map keys.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;

public final class CityAnnotation {

    private final String cityId;

    private final LatLng location;

    public CityAnnotation(String cityId, LatLng location) {
        Intrinsics.f(cityId, "cityId");
        Intrinsics.f(location, "location");
        this.cityId = cityId;
        this.location = location;
    }

    public final String getCityId() {
        return this.cityId;
    }

    public final LatLng getLocation() {
        return this.location;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CityAnnotation)) {
            return false;
        }
        CityAnnotation it = (CityAnnotation) other;
        return Intrinsics.b(this.cityId, it.cityId) && Intrinsics.b(this.location, it.location);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with multiplier 31, e.g. a cityId hash of 2 and a location hash
        // of 5 give 2*31+5 = 67; it stays consistent with equals because both use the same two
        // fields.
        return (this.cityId.hashCode() * 31) + this.location.hashCode();
    }

    @Override
    public String toString() {
        return "CityAnnotation(cityId=" + this.cityId + ", location=" + this.location + ")";
    }
}
