/*
 * Holds the data for one departure row: the segment departure, a prefix width, a click action and
 * a divider scope, all fixed at construction and read through getters. Equality, hashing and the
 * text form are built from all four fields, so two items match only when every field matches.
 */
package de.rendavia.mticket.response;

import com.vallato.pt.segmentdepartures.SegmentDeparture;
import com.vallato.ui.molecule.CellLayoutV2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DepartureCellItem {
    private final SegmentDeparture departure;
    private final int prefixWidth;
    private final Function0<Unit> onClick;
    private final CellLayoutV2.DividerScope dividerScope;

    /**
     * The three object arguments are each passed to Intrinsics.f before being stored; prefixWidth
     * is an int and is stored as given.
     */
    public DepartureCellItem(SegmentDeparture segmentDeparture, int prefixWidth, Function0<Unit> onClick, CellLayoutV2.DividerScope dividerScope) {
        Intrinsics.f(segmentDeparture, "departure");
        Intrinsics.f(onClick, "onClick");
        Intrinsics.f(dividerScope, "dividerScope");
        this.departure = segmentDeparture;
        this.prefixWidth = prefixWidth;
        this.onClick = onClick;
        this.dividerScope = dividerScope;
    }

    public final SegmentDeparture getDeparture() {
        return this.departure;
    }

    public final CellLayoutV2.DividerScope getDividerScope() {
        return this.dividerScope;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public final int getPrefixWidth() {
        return this.prefixWidth;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DepartureCellItem)) {
            return false;
        }
        DepartureCellItem departureCellItem = (DepartureCellItem) obj;
        if (!Intrinsics.b(this.departure, departureCellItem.departure)) {
            return false;
        }
        if (this.prefixWidth != departureCellItem.prefixWidth) {
            return false;
        }
        if (!Intrinsics.b(this.onClick, departureCellItem.onClick)) {
            return false;
        }
        // The divider scope is compared by reference with ==, unlike departure and onClick, which
        // go through Intrinsics.b.
        return this.dividerScope == departureCellItem.dividerScope;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31: ((departure·31 +
        // prefixWidth)·31 + onClick)·31 + dividerScope, using each object's hashCode; int overflow
        // wraps silently.
        return (((((this.departure.hashCode() * 31) + this.prefixWidth) * 31) + this.onClick.hashCode()) * 31) + this.dividerScope.hashCode();
    }

    @Override
    public String toString() {
        return "DepartureCellItem(departure=" + this.departure + ", prefixWidth=" + this.prefixWidth + ", onClick=" + this.onClick + ", dividerScope=" + this.dividerScope + ")";
    }
}
