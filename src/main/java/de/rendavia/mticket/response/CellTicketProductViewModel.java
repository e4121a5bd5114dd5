/*
 * Immutable value holder for one ticket product cell: an optional drawable icon, a required title,
 * an optional subtitle and suffix, a click callback and two flags. Equality, hashing and toString
 * cover all seven fields, so the same callback object is needed for two instances to compare
 * equal. The second constructor lets callers leave out the last flag, which then defaults to
 * false.
 */
package de.rendavia.mticket.response;

import androidx.annotation.DrawableRes;
import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class CellTicketProductViewModel {
    private final Function0<Unit> clickHandler;
    private final Integer icon;
    private final boolean navigating;
    private final String subtitle;
    private final String suffix;
    private final boolean ticketRestrictionEnabled;
    private final String title;

    /**
     * Only title and clickHandler are null-checked, so icon, subtitle and suffix may be null; icon
     * is meant to be a drawable resource id, as the annotation marks.
     */
    public CellTicketProductViewModel(@DrawableRes Integer num, String str, String str2, String str3, Function0<Unit> function0, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(function0, "clickHandler");
        this.icon = num;
        this.title = str;
        this.subtitle = str2;
        this.suffix = str3;
        this.clickHandler = function0;
        this.navigating = z;
        this.ticketRestrictionEnabled = z2;
    }

    /**
     * Defaults constructor: bit 64 of the mask i marks the seventh argument as omitted, so
     * ticketRestrictionEnabled becomes false. Other bits and the marker are ignored. Example: i =
     * 64 with z2 = true still yields false, while i = 0 keeps z2.
     */
    public CellTicketProductViewModel(Integer num, String str, String str2, String str3, Function0 function0, boolean z, boolean z2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(num, str, str2, str3, function0, z, (i & 64) != 0 ? false : z2);
    }

    public final Function0<Unit> getClickHandler() {
        return this.clickHandler;
    }

    public final Integer getIcon() {
        return this.icon;
    }

    public final boolean getNavigating() {
        return this.navigating;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getSuffix() {
        return this.suffix;
    }

    public final boolean getTicketRestrictionEnabled() {
        return this.ticketRestrictionEnabled;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CellTicketProductViewModel)) {
            return false;
        }
        CellTicketProductViewModel cellTicketProductViewModel = (CellTicketProductViewModel) other;
        if (!Intrinsics.areEqual(this.icon, cellTicketProductViewModel.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, cellTicketProductViewModel.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, cellTicketProductViewModel.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suffix, cellTicketProductViewModel.suffix)) {
            return false;
        }
        // A Function0 that does not override equals matches only itself, so a freshly created
        // lambda makes otherwise identical models unequal.
        if (!Intrinsics.areEqual(this.clickHandler, cellTicketProductViewModel.clickHandler)) {
            return false;
        }
        if (this.navigating == cellTicketProductViewModel.navigating) {
            return this.ticketRestrictionEnabled == cellTicketProductViewModel.ticketRestrictionEnabled;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Integer num = this.icon;
        // Hash uses the usual 31-multiplier chain in constructor order. A null icon, subtitle or
        // suffix contributes 0, and each boolean contributes 1 or 0.
        int iHashCode = (((num == null ? 0 : num.hashCode()) * 31) + this.title.hashCode()) * 31;
        String str = this.subtitle;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.suffix;
        return ((((((iHashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31) + this.clickHandler.hashCode()) * 31) + (this.navigating ? 1 : 0)) * 31) + (this.ticketRestrictionEnabled ? 1 : 0);
    }

    @Override
    public String toString() {
        return "CellTicketProductViewModel(icon=" + this.icon + ", title=" + this.title + ", subtitle=" + this.subtitle + ", suffix=" + this.suffix + ", clickHandler=" + this.clickHandler + ", navigating=" + this.navigating + ", ticketRestrictionEnabled=" + this.ticketRestrictionEnabled + ")";
    }
}
