/*
 * Defines an immutable value pairing an autocomplete location with its StopItem model. Both fields
 * must be non-null, and equals, hashCode and toString all use both fields in the same order.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.AutoCompleteLocation;

public final class StopLocationCellItem {

    private final AutoCompleteLocation location;

    private final StopItem model;

    public StopLocationCellItem(AutoCompleteLocation location, StopItem model) {
        // Null arguments fail here rather than later in hashCode, which dereferences both fields.
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(model, "model");
        this.location = location;
        this.model = model;
    }

    public final AutoCompleteLocation getLocation() {
        return this.location;
    }

    public final StopItem getModel() {
        return this.model;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StopLocationCellItem)) {
            return false;
        }
        StopLocationCellItem stopLocationCellItem = (StopLocationCellItem) obj;
        return Intrinsics.areEqual(this.location, stopLocationCellItem.location) && Intrinsics.areEqual(this.model, stopLocationCellItem.model);
    }

    @Override
    public int hashCode() {
        // Combines the hashes with multiplier 31, consistent with equals; location hash 2 and
        // model hash 3 give 2 * 31 + 3 = 65.
        return (this.location.hashCode() * 31) + this.model.hashCode();
    }

    @Override
    public String toString() {
        return "StopLocationCellItem(location=" + this.location + ", model=" + this.model + ')';
    }
}
