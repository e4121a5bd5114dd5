/*
 * Immutable value holding a color, a radius and an x/y offset as raw long and float fields.
 * Equality, hashing and the text form all go through the Color and Dp inline-class helpers, so
 * these fields behave like the Compose value types they hold.
 */
package de.rendavia.mticket.response;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.internal.DefaultConstructorMarker;

@StabilityInferred(parameters = 0)
public final class DepartureLine {

    /**
     * Packed Compose Color kept as its raw long, so it is compared and hashed only through Color's
     * helpers.
     */
    private final long color;
    /**
     * radius, offsetX and offsetY are raw Dp floats.
     */
    private final float radius;
    private final float offsetX;
    private final float offsetY;

    private DepartureLine(long color, float radius, float offsetX, float offsetY) {
        this.color = color;
        this.radius = radius;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * The DefaultConstructorMarker argument is ignored; it only distinguishes this public entry
     * from the private constructor and forwards the four values unchanged.
     */
    public DepartureLine(long color, float radius, float offsetX, float offsetY, DefaultConstructorMarker marker) {
        this(color, radius, offsetX, offsetY);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DepartureLine)) return false;
        DepartureLine that = (DepartureLine) other;
        if (!Color.equals_impl0(this.color, that.color)) return false;
        if (!Dp.equals_impl0(this.radius, that.radius)) return false;
        if (!Dp.equals_impl0(this.offsetX, that.offsetX)) return false;
        if (!Dp.equals_impl0(this.offsetY, that.offsetY)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the same four fields that equals compares, so equal
        // instances hash alike.
        int hash = Color.hashCode_impl(this.color);
        hash = 31 * hash + Dp.hashCode_impl(this.radius);
        hash = 31 * hash + Dp.hashCode_impl(this.offsetX);
        hash = 31 * hash + Dp.hashCode_impl(this.offsetY);
        return hash;
    }

    @Override
    public String toString() {
        // The label reads Shadow, and the offsets appear as x and y.
        return "Shadow(color=" + Color.toString_impl(this.color) + ", radius=" + Dp.toString_impl(this.radius) + ", x=" + Dp.toString_impl(this.offsetX) + ", y=" + Dp.toString_impl(this.offsetY) + ")";
    }
}
