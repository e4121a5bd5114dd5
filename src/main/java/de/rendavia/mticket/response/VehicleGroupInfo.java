/*
 * Immutable value holding an icon resource id, an amount, a packed color and an inverted flag.
 * equals, hashCode and toString cover all four fields.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;

public final class VehicleGroupInfo {
    private final int amount;
    private final int color;
    private final int iconRes;
    private final boolean inverted;

    public VehicleGroupInfo(int iconRes, int amount, @ColorInt int color, boolean inverted) {
        this.iconRes = iconRes;
        this.amount = amount;
        this.color = color;
        this.inverted = inverted;
    }

    public final int getAmount() {
        return this.amount;
    }

    public final int getColor() {
        return this.color;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final boolean isInverted() {
        return this.inverted;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VehicleGroupInfo)) {
            return false;
        }
        VehicleGroupInfo vehicleGroupInfo = (VehicleGroupInfo) other;
        // All four fields must match exactly, with plain int and boolean comparison.
        return this.iconRes == vehicleGroupInfo.iconRes && this.amount == vehicleGroupInfo.amount && this.color == vehicleGroupInfo.color && this.inverted == vehicleGroupInfo.inverted;
    }

    public String toString() {
        return "VehicleGroupInfo(iconRes=" + this.iconRes + ", amount=" + this.amount + ", color=" + this.color + ", inverted=" + this.inverted + ')';
    }

    @Override
    public int hashCode() {
        // Folds iconRes, amount and color with multiplier 31, then adds 1 for inverted. For
        // iconRes 1, amount 2, color 3 and inverted true: ((1*31+2)*31+3)*31+1 = 31807. Large
        // values wrap around silently in int arithmetic.
        int hashCode = ((((this.iconRes * 31) + this.amount) * 31) + this.color) * 31;
        boolean z = this.inverted;
        return hashCode + (z ? 1 : 0);
    }
}
