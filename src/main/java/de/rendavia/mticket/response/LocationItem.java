/*
 * Immutable value pairing an autocomplete location with the view model that displays it. Equality
 * and hashing cover both fields, so items can be compared or used as keys.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.AutoCompleteLocation;

public final class LocationItem {
    private final AutoCompleteLocation location;
    private final LocationViewModel model;

    public LocationItem(AutoCompleteLocation location, LocationViewModel model) {
        Intrinsics.checkParameterNotNull(location, "location");
        Intrinsics.checkParameterNotNull(model, "model");
        this.location = location;
        this.model = model;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocationItem)) {
            return false;
        }
        LocationItem locationItem = (LocationItem) other;
        if (!Intrinsics.areEqual(this.location, locationItem.location)) {
            return false;
        }
        return Intrinsics.areEqual(this.model, locationItem.model);
    }

    public final AutoCompleteLocation getLocation() {
        return this.location;
    }

    public final LocationViewModel getModel() {
        return this.model;
    }

    public int hashCode() {
        // Location hash times 31 plus model hash, matching equals; e.g. location hash 2 and model
        // hash 5 give 67.
        return this.model.hashCode() + (this.location.hashCode() * 31);
    }

    public String toString() {
        return "LocationItem(location=" + this.location + ", model=" + this.model + ')';
    }
}
