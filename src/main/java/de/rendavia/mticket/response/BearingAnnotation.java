/*
 * Immutable value that pairs a map position with a rotation angle and an accuracy setting. All
 * three are set once in the constructor and only read through getters, and equality and hashing
 * cover all three.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;

public final class BearingAnnotation {
    private final com.vallato.map.bearing.Accuracy accuracy;
    private final LatLng position;
    private final float rotation;

    public BearingAnnotation(LatLng position, float f, com.vallato.map.bearing.Accuracy accuracy) {
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(accuracy, "accuracy");
        this.position = position;
        this.rotation = f;
        this.accuracy = accuracy;
    }

    public final com.vallato.map.bearing.Accuracy getAccuracy() {
        return this.accuracy;
    }

    public final LatLng getPosition() {
        return this.position;
    }

    public final float getRotation() {
        return this.rotation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BearingAnnotation)) {
            return false;
        }
        BearingAnnotation bearingAnnotation = (BearingAnnotation) other;
        // Rotation is compared as boxed Float values rather than with ==, so the float is never
        // compared as a primitive.
        if (!Intrinsics.areEqual(this.position, bearingAnnotation.position) || !Intrinsics.areEqual(Float.valueOf(this.rotation), Float.valueOf(bearingAnnotation.rotation))) {
            return false;
        }
        // Accuracy is compared by reference, after position and rotation have matched.
        if (this.accuracy == bearingAnnotation.accuracy) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the standard 31 multiplier, e.g. position hash 2, rotation bits 5 and accuracy hash
        // 7 give ((2*31)+5)*31+7 = 2084.
        return (((this.position.hashCode() * 31) + Float.floatToIntBits(this.rotation)) * 31) + this.accuracy.hashCode();
    }

    @Override
    public String toString() {
        return "BearingAnnotation(position=" + this.position + ", rotation=" + this.rotation + ", accuracy=" + this.accuracy + ')';
    }
}
