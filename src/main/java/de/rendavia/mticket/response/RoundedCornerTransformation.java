/*
 * A fixed corner size for Material shapes: it returns the same radius whatever bounds are passed
 * in, and two instances compare equal when their radii are equal.
 */
package de.rendavia.mticket.response;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.Arrays;
import com.google.android.material.shape.CornerSize;

public final class RoundedCornerTransformation implements CornerSize {
    private final float radius;

    public RoundedCornerTransformation(float radius) {
        this.radius = radius;
    }

    @Override
    public float getCornerSize(@NonNull RectF rectF) {
        return this.radius;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoundedCornerTransformation)) {
            return false;
        }
        RoundedCornerTransformation roundedCornerTransformation = (RoundedCornerTransformation) other;
        // The comparison uses primitive float !=, so a NaN radius never matches another instance.
        if (this.radius != roundedCornerTransformation.radius) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashing a one-element array gives 31 plus the Float hash of the radius.
        return Arrays.hashCode(new Object[]{Float.valueOf(this.radius)});
    }
}
