/*
 * Immutable pairing of a stop with its cell view model, with value equality over both fields.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.StopWithSchedules;

public final class StopCellItem {
    private final CellStopViewModel model;
    private final StopWithSchedules stopWithSchedules;

    public StopCellItem(StopWithSchedules stopWithSchedules, CellStopViewModel model) {
        Intrinsics.f(stopWithSchedules, "stopWithSchedules");
        Intrinsics.f(model, "model");
        this.stopWithSchedules = stopWithSchedules;
        this.model = model;
    }

    public final CellStopViewModel getModel() {
        return this.model;
    }

    public final StopWithSchedules getStopWithSchedules() {
        return this.stopWithSchedules;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StopCellItem)) {
            return false;
        }
        StopCellItem stopCellItem = (StopCellItem) other;
        // Items are equal only when both fields match; hashCode below mixes the same two fields,
        // keeping equals and hashCode consistent.
        return Intrinsics.b(this.stopWithSchedules, stopCellItem.stopWithSchedules) && Intrinsics.b(this.model, stopCellItem.model);
    }

    @Override
    public int hashCode() {
        // Multiplying by 31 keeps swapped field values from colliding; a null field would throw
        // NullPointerException here.
        return (this.stopWithSchedules.hashCode() * 31) + this.model.hashCode();
    }

    @Override
    public String toString() {
        return "StopCellItem(stopWithSchedules=" + this.stopWithSchedules + ", model=" + this.model + ')';
    }
}
