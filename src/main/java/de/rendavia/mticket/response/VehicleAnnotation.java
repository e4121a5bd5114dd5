/*
 * Immutable value describing one vehicle marker on a map: identifier, position, angle, icon,
 * color, optional accent color, name and annotation size. Equality and hashing cover all eight
 * fields, so two annotations match only when every field matches.
 */
package de.rendavia.mticket.response;

import com.vallato.core.model.LatLng;
import com.vallato.mapannotation.AnnotationSize;

public final class VehicleAnnotation {
    private final double angle;
    /**
     * The only field that may be null. equals, hashCode and toString all allow for that.
     */
    private final String accentColor;
    private final String color;
    private final String icon;
    private final String id;
    private final LatLng location;
    private final String name;
    private final AnnotationSize size;

    /**
     * accentColor is the only reference argument not passed through the null check.
     */
    public VehicleAnnotation(String id, LatLng location, double angle, String icon, String color, String accentColor, String name, AnnotationSize size) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(size, "size");
        this.id = id;
        this.location = location;
        this.angle = angle;
        this.icon = icon;
        this.color = color;
        this.accentColor = accentColor;
        this.name = name;
        this.size = size;
    }

    public final String getAccentColor() {
        return this.accentColor;
    }

    public final double getAngle() {
        return this.angle;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getId() {
        return this.id;
    }

    public final LatLng getLocation() {
        return this.location;
    }

    public final String getName() {
        return this.name;
    }

    public final AnnotationSize getSize() {
        return this.size;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VehicleAnnotation)) {
            return false;
        }
        VehicleAnnotation vehicleAnnotation = (VehicleAnnotation) other;
        if (!Intrinsics.areEqual((Object) this.id, (Object) vehicleAnnotation.id)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.location, (Object) vehicleAnnotation.location)) {
            return false;
        }
        // The angle is boxed before comparing, so the check uses object equality rather than the
        // primitive ==.
        if (!Intrinsics.areEqual(Double.valueOf(this.angle), Double.valueOf(vehicleAnnotation.angle))) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.icon, (Object) vehicleAnnotation.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.color, (Object) vehicleAnnotation.color)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.accentColor, (Object) vehicleAnnotation.accentColor)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.name, (Object) vehicleAnnotation.name)) {
            return false;
        }
        // Size is compared by reference.
        if (this.size != vehicleAnnotation.size) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Applies the 31-multiplier chain over the fields in the same order as equals.
        // Double.hashCode derives the angle's share from its bit pattern.
        int result = ((((((((this.id.hashCode() * 31) + this.location.hashCode()) * 31) + Double.hashCode(this.angle)) * 31) + this.icon.hashCode()) * 31) + this.color.hashCode()) * 31;
        String str = this.accentColor;
        // A null accentColor contributes 0 before the chain continues with name and size.
        int hashCode = (result + (str == null ? 0 : str.hashCode())) * 31;
        return ((hashCode + this.name.hashCode()) * 31) + this.size.hashCode();
    }

    @Override
    public String toString() {
        // Lists every field in constructor order, with a null accentColor printed as null.
        return "VehicleAnnotation(id=" + this.id + ", location=" + this.location + ", angle=" + this.angle + ", icon=" + this.icon + ", color=" + this.color + ", accentColor=" + this.accentColor + ", name=" + this.name + ", size=" + this.size + ')';
    }
}
