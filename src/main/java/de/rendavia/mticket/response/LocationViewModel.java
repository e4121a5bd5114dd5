/*
 * Immutable display model for one location row: a name, an optional address, an icon resource ID
 * and a click callback. All four fields take part in equals and hashCode. As a result, two models
 * with equal text and icon but different callback objects may still differ.
 */
package de.rendavia.mticket.response;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationViewModel {
    private final String address;
    private final int iconRes;
    private final String name;
    private final Function0<Unit> onClick;

    /**
     * Only name and onClick are checked here; address may be null, and hashCode treats a null
     * address as 0.
     */
    public LocationViewModel(String name, Function0<Unit> onClick, String address, int iconRes) {
        Intrinsics.checkParameterNotNull(name, "name");
        Intrinsics.checkParameterNotNull(onClick, "onClick");
        this.name = name;
        this.onClick = onClick;
        this.address = address;
        this.iconRes = iconRes;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationViewModel)) {
            return false;
        }
        LocationViewModel locationViewModel = (LocationViewModel) obj;
        if (!Intrinsics.areEqual(this.name, locationViewModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onClick, locationViewModel.onClick)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, locationViewModel.address)) {
            return false;
        }
        return this.iconRes == locationViewModel.iconRes;
    }

    public final String getAddress() {
        return this.address;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final String getName() {
        return this.name;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    public int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 each step; e.g. name hash 1,
        // onClick hash 2, null address and iconRes 3 give ((1*31+2)*31+0)*31+3 = 31716.
        int hashCode = (this.onClick.hashCode() + (this.name.hashCode() * 31)) * 31;
        String str = this.address;
        return this.iconRes + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    public String toString() {
        return "LocationViewModel(name=" + this.name + ", onClick=" + this.onClick + ", address=" + this.address + ", iconRes=" + this.iconRes + ')';
    }
}
