/*
 * An immutable list row that pairs a filter state with the action run when the row is clicked.
 * Both fields take part in equals, hashCode and toString.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterItem2 {
    private final PtFilterItemState ptFilterItem;
    private final Function0<Unit> onClick;

    public FilterItem2(PtFilterItemState ptFilterItemState, Function0<Unit> function0) {
        Checks.checkParameterNotNull(ptFilterItemState, "ptFilterItem");
        Checks.checkParameterNotNull(function0, "onClick");
        this.ptFilterItem = ptFilterItemState;
        this.onClick = function0;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final PtFilterItemState getPtFilterItem() {
        return this.ptFilterItem;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterItem2)) {
            return false;
        }
        FilterItem2 filterItem2 = (FilterItem2) obj;
        if (!Checks.areEqual(this.ptFilterItem, filterItem2.ptFilterItem)) {
            return false;
        }
        // Because onClick is compared too, two rows with equal filter states but different click
        // actions are not equal.
        if (!Checks.areEqual(this.onClick, filterItem2.onClick)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The two field hashes are combined with the usual factor of 31, which keeps hashCode
        // consistent with equals.
        return (this.ptFilterItem.hashCode() * 31) + this.onClick.hashCode();
    }

    @Override
    public String toString() {
        return "FilterItem(ptFilterItem=" + this.ptFilterItem + ", onClick=" + this.onClick + ')';
    }
}
