/*
 * Pairs a filter item with an enabled flag as a value object: copy builds changed instances, and
 * equality, hashing and text cover both fields.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.FilterItem;

public final class PtFilterItemState {
    private final FilterItem filterItem;
    private final boolean enabled;

    public PtFilterItemState(FilterItem filterItem, boolean enabled) {
        Intrinsics.checkNotNullParameter(filterItem, "filterItem");
        this.filterItem = filterItem;
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final FilterItem getFilterItem() {
        return this.filterItem;
    }

    /**
     * Each set mask bit keeps the original's value: bit 1 the filter item, bit 2 the flag. For
     * example, mask 2 with a new item yields that new item with the old flag.
     */
    public static PtFilterItemState copy$default(PtFilterItemState ptFilterItemState, FilterItem filterItem, boolean enabled, int mask, Object ignored) {
        if ((mask & 1) != 0) {
            filterItem = ptFilterItemState.filterItem;
        }
        if ((mask & 2) != 0) {
            enabled = ptFilterItemState.enabled;
        }
        return ptFilterItemState.copy(filterItem, enabled);
    }

    public final PtFilterItemState copy(FilterItem filterItem, boolean enabled) {
        Intrinsics.checkNotNullParameter(filterItem, "filterItem");
        return new PtFilterItemState(filterItem, enabled);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PtFilterItemState)) {
            return false;
        }
        PtFilterItemState ptFilterItemState = (PtFilterItemState) other;
        return Intrinsics.areEqual(this.filterItem, ptFilterItemState.filterItem) && this.enabled == ptFilterItemState.enabled;
    }

    @Override
    public int hashCode() {
        // For a filter item hashing to 10, enabled gives 10 * 31 + 1 = 311 and disabled gives 310,
        // so the two states hash differently.
        int iHashCode = this.filterItem.hashCode() * 31;
        int i = this.enabled ? 1 : 0;
        return iHashCode + i;
    }

    @Override
    public String toString() {
        return "PtFilterItem(filterItem=" + this.filterItem + ", enabled=" + this.enabled + ")";
    }
}
