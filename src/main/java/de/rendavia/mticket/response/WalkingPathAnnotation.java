/*
 * Holds one walking path to draw: a shape string and a color int. Equality, hash code and toString
 * all use both fields, so two annotations with the same shape and color are interchangeable as
 * keys.
 */
package de.rendavia.mticket.response;

import androidx.annotation.ColorInt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WalkingPathAnnotation {
    private final String shape;
    private final int color;

    public WalkingPathAnnotation(String shape, @ColorInt int color) {
        Intrinsics.checkNotNullParameter(shape, "shape");
        this.shape = shape;
        this.color = color;
    }

    public final int getColor() {
        return color;
    }

    public final String getShape() {
        return shape;
    }

    public WalkingPathAnnotation(String str, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // In this constructor, bit 2 of the mask marks the color as omitted, and a fixed default
        // color value replaces the passed int.
        this(str, (i2 & 2) != 0 ? -16777216 : i);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WalkingPathAnnotation)) {
            return false;
        }
        WalkingPathAnnotation other = (WalkingPathAnnotation) o;
        if (!Intrinsics.areEqual(shape, other.shape)) {
            return false;
        }
        return color == other.color;
    }

    @Override
    public int hashCode() {
        // With a shape hash of h and a color of c, the result is 31 * h + c.
        return shape.hashCode() * 31 + color;
    }

    @Override
    public String toString() {
        return "WalkingPathAnnotation(shape=" + shape + ", color=" + color + ")";
    }
}
