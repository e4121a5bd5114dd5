/*
 * Holds one shared-vehicle step of a route list as an immutable value. The constructor stores
 * eight fields, the getters return them unchanged, and equals, hashCode and toString cover the
 * same eight fields, so rows compare by value. Only route must be non-null; the four texts and
 * onClick may be null.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;

import com.vallato.routesearch.model.trl.SharingStep;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A shared vehicle ride in the route details list: the vehicle (or provider) name, its remaining
 * range, gearbox and pricing texts, and the click that opens the vehicle (null: no link).
 */
public final class SharingRouteItem {
    private final SharingStep route;
    private final String name;
    private final String rangeRemaining;
    private final String gearboxText;
    private final String pricingText;
    private final int prefixWidth;
    private final int color;
    private final Function0<Unit> onClick;

    public SharingRouteItem(SharingStep route, String name, String rangeRemaining, String gearboxText, String pricingText, int prefixWidth, @ColorInt int color, Function0<Unit> onClick) {
        // Only route is checked; a null text or click is stored as is and counts as 0 in hashCode.
        Intrinsics.checkNotNullParameter(route, "route");
        this.route = route;
        this.name = name;
        this.rangeRemaining = rangeRemaining;
        this.gearboxText = gearboxText;
        this.pricingText = pricingText;
        this.prefixWidth = prefixWidth;
        this.color = color;
        this.onClick = onClick;
    }

    public final SharingStep getRoute() {
        return this.route;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRangeRemaining() {
        return this.rangeRemaining;
    }

    public final String getGearboxText() {
        return this.gearboxText;
    }

    public final String getPricingText() {
        return this.pricingText;
    }

    public final int getPrefixWidth() {
        return this.prefixWidth;
    }

    public final int getColor() {
        return this.color;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SharingRouteItem)) {
            return false;
        }
        SharingRouteItem item = (SharingRouteItem) other;
        // onClick is compared through its own equals, so two items built with separate click
        // objects differ even when every text matches, unless that object's equals says otherwise.
        return Intrinsics.areEqual(this.route, item.route) && Intrinsics.areEqual(this.name, item.name)
                && Intrinsics.areEqual(this.rangeRemaining, item.rangeRemaining) && Intrinsics.areEqual(this.gearboxText, item.gearboxText)
                && Intrinsics.areEqual(this.pricingText, item.pricingText) && this.prefixWidth == item.prefixWidth
                && this.color == item.color && Intrinsics.areEqual(this.onClick, item.onClick);
    }

    @Override
    public int hashCode() {
        // route is never null after the constructor, so its hash is taken directly. Each later
        // field first multiplies by 31, and int overflow wraps. With every text and onClick null
        // and prefixWidth and color both 0, the result is route's hash times 31 to the seventh
        // power.
        int result = this.route.hashCode();
        result = (result * 31) + (this.name == null ? 0 : this.name.hashCode());
        result = (result * 31) + (this.rangeRemaining == null ? 0 : this.rangeRemaining.hashCode());
        result = (result * 31) + (this.gearboxText == null ? 0 : this.gearboxText.hashCode());
        result = (result * 31) + (this.pricingText == null ? 0 : this.pricingText.hashCode());
        // The int fields add their own value without hashing.
        result = (result * 31) + this.prefixWidth;
        result = (result * 31) + this.color;
        return (result * 31) + (this.onClick == null ? 0 : this.onClick.hashCode());
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "SharingRouteItem(route=" + this.route + ", name=" + this.name + ", rangeRemaining=" + this.rangeRemaining + ", gearboxText=" + this.gearboxText + ", pricingText=" + this.pricingText + ", prefixWidth=" + this.prefixWidth + ", color=" + this.color + ", onClick=" + this.onClick + ")";
    }
}
