/*
 * Immutable value holder for a place entry with a name, an icon resource, an optional address and
 * three click callbacks. It follows the Kotlin data-class shape. A main constructor takes name and
 * onClick as required values, and a mask constructor fills in defaults. Plain getters, equals,
 * hashCode and toString cover all six fields.
 */
package de.rendavia.mticket.response;

import androidx.annotation.DrawableRes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MyPlaceViewModel {
    private final String name;

    @DrawableRes
    private final int iconRes;

    private final Function0<Unit> onClick;

    private final String address;

    /**
     * This may be null, as may address and the item-click callback; only name and onClick are
     * checked in the constructor.
     */
    private final Function0<Unit> onMyPlaceOverflowClick;

    private final Function1<Integer, Unit> onMyPlaceOverflowItemClick;

    public MyPlaceViewModel(
            String name,
            @DrawableRes int iconRes,
            Function0<Unit> onClick,
            String address,
            Function0<Unit> onMyPlaceOverflowClick,
            Function1<? super Integer, Unit> onMyPlaceOverflowItemClick) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(onClick, "onClick");

        this.name = name;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.address = address;
        this.onMyPlaceOverflowClick = onMyPlaceOverflowClick;
        // The cast only narrows the declared type from a callback that accepts any supertype of
        // Integer to one that accepts Integer, which such a callback already handles.
        this.onMyPlaceOverflowItemClick = (Function1<Integer, Unit>) onMyPlaceOverflowItemClick;
    }

    /**
     * Defaults constructor: bit 0x10 of mask stands for the fifth parameter and bit 0x20 for the
     * sixth, and a set bit replaces that argument with null. For example, mask 0x30 drops both
     * overflow callbacks, while mask 0 keeps every argument.
     */
    public MyPlaceViewModel(
            String name,
            int iconRes,
            Function0<Unit> onClick,
            String address,
            Function0<Unit> onMyPlaceOverflowClick,
            Function1<? super Integer, Unit> onMyPlaceOverflowItemClick,
            int mask,
            DefaultConstructorMarker constructorMarker) {
        this(
                name,
                iconRes,
                onClick,
                address,
                (mask & 0x10) != 0 ? null : onMyPlaceOverflowClick,
                (mask & 0x20) != 0 ? null : onMyPlaceOverflowItemClick);
    }

    public String getAddress() {
        return address;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public Function0<Unit> getOnClick() {
        return onClick;
    }

    public Function0<Unit> getOnMyPlaceOverflowClick() {
        return onMyPlaceOverflowClick;
    }

    public Function1<Integer, Unit> getOnMyPlaceOverflowItemClick() {
        return onMyPlaceOverflowItemClick;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MyPlaceViewModel)) {
            return false;
        } else {
            MyPlaceViewModel that = (MyPlaceViewModel) other;
            if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (this.iconRes != that.iconRes) {
                return false;
            } else if (!Intrinsics.areEqual(this.onClick, that.onClick)) {
                return false;
            } else if (!Intrinsics.areEqual(this.address, that.address)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onMyPlaceOverflowClick, that.onMyPlaceOverflowClick)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.onMyPlaceOverflowItemClick, that.onMyPlaceOverflowItemClick);
            }
        }
    }

    public int hashCode() {
        // This is a 31-multiplier fold in field order; name and onClick are hashed directly, while
        // a null address or overflow callback adds 0.
        int result = ((this.name.hashCode() * 31 + this.iconRes) * 31 + this.onClick.hashCode()) * 31;
        int nullHash = 0;
        int hash = this.address == null ? 0 : this.address.hashCode();

        // From here result and hash swap roles between steps: one holds the running total while
        // the other takes the next field's hash.
        hash = (result + hash) * 31;
        if (this.onMyPlaceOverflowClick == null) {
            result = 0;
        } else {
            result = this.onMyPlaceOverflowClick.hashCode();
        }

        result = (hash + result) * 31;
        hash = nullHash;
        if (this.onMyPlaceOverflowItemClick != null) {
            hash = this.onMyPlaceOverflowItemClick.hashCode();
        }

        return result + hash;
    }

    public String toString() {
        String text = "MyPlaceViewModel(name=" + this.name + ", iconRes=" + this.iconRes + ", onClick=" + this.onClick + ", address=" + this.address + ", onMyPlaceOverflowClick=" + this.onMyPlaceOverflowClick + ", onMyPlaceOverflowItemClick=" + this.onMyPlaceOverflowItemClick + ")";
        return text;
    }
}
