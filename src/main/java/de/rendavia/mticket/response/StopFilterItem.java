/*
 * Value type that pairs a stop filter entry with the click action to run for it. Both fields are
 * required at construction and take part in equals, hashCode and toString, so the callback counts
 * as part of the item's identity alongside the filter entry.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StopFilterItem {

    private final PtStopFilterItem ptFilterItem;
    private final Function0<Unit> onClick;

    public StopFilterItem(PtStopFilterItem ptFilterItem, Function0<Unit> valueProvider) {
        Intrinsics.f(ptFilterItem, "ptFilterItem");
        Intrinsics.f(valueProvider, "onClick");
        this.ptFilterItem = ptFilterItem;
        this.onClick = valueProvider;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final PtStopFilterItem getPtFilterItem() {
        return this.ptFilterItem;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StopFilterItem)) {
            return false;
        }
        StopFilterItem stopFilterItem = (StopFilterItem) obj;
        if (!Intrinsics.b(this.ptFilterItem, stopFilterItem.ptFilterItem)) {
            return false;
        }
        if (!Intrinsics.b(this.onClick, stopFilterItem.onClick)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Equivalent to 31 times the filter entry's hash plus the click action's hash, covering
        // the same two fields that equals compares.
        return this.onClick.hashCode() + (this.ptFilterItem.hashCode() * 31);
    }

    public String toString() {
        return "StopFilterItem(ptFilterItem=" + this.ptFilterItem + ", onClick=" + this.onClick + ")";
    }
}
