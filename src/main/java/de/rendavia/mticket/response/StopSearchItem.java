/*
 * Pairs an autocomplete stop with the cell model its row shows, as an immutable value whose
 * equals, hashCode and toString cover both fields.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.AutoCompleteLocation;

/**
 * A stop row of the location search list: the autocomplete stop and its medium stop cell model.
 */
public final class StopSearchItem {
    private final AutoCompleteLocation location;
    private final CellStopMediumViewModel model;

    public StopSearchItem(AutoCompleteLocation location, CellStopMediumViewModel model) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(model, "model");
        this.location = location;
        this.model = model;
    }

    public final AutoCompleteLocation getLocation() {
        return this.location;
    }

    public final CellStopMediumViewModel getModel() {
        return this.model;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StopSearchItem)) {
            return false;
        }
        StopSearchItem item = (StopSearchItem) other;
        // Equal only when both location and model are equal, whereas StopImageDelegate treats rows
        // with the same location id as one item.
        return Intrinsics.areEqual(this.location, item.location) && Intrinsics.areEqual(this.model, item.model);
    }

    public int hashCode() {
        // Example: a location hash of 2 and a model hash of 5 give 2 * 31 + 5 = 67.
        return (this.location.hashCode() * 31) + this.model.hashCode();
    }

    public String toString() {
        return "StopSearchItem(location=" + this.location + ", model=" + this.model + ')';
    }
}
