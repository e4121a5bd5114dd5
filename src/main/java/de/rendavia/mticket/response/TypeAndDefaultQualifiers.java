/*
 * Immutable value that pairs a non-null type with optional default qualifiers, an optional type
 * parameter and a star-projection flag. equals, hashCode and toString cover all four fields, so
 * instances compare by value in maps and sets.
 */
package de.rendavia.mticket.response;

final class TypeAndDefaultQualifiers {
    private final ProductIdentity type;
    private final DefaultQualifiers defaultQualifiers;
    private final TypeParameterDescriptor typeParameterForArgument;
    private final boolean isFromStarProjection;

    /**
     * Only type is null-checked. The other two reference fields may be null and are compared and
     * hashed null-safely.
     */
    public TypeAndDefaultQualifiers(ProductIdentity type, DefaultQualifiers qualifiers, TypeParameterDescriptor typeParameterDescriptor, boolean isFromStarProjection) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.defaultQualifiers = qualifiers;
        this.typeParameterForArgument = typeParameterDescriptor;
        this.isFromStarProjection = isFromStarProjection;
    }

    public final ProductIdentity getType() {
        return this.type;
    }

    /**
     * Same as getType; it allows Kotlin destructuring of the first component.
     */
    public final ProductIdentity component1() {
        return this.type;
    }

    public final DefaultQualifiers getDefaultQualifiers() {
        return this.defaultQualifiers;
    }

    public final TypeParameterDescriptor getTypeParameterForArgument() {
        return this.typeParameterForArgument;
    }

    public final boolean isFromStarProjection() {
        return this.isFromStarProjection;
    }

    /**
     * Compares the fields in declaration order with null-safe areEqual and returns false at the
     * first difference.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeAndDefaultQualifiers)) {
            return false;
        }
        TypeAndDefaultQualifiers typeAndDefaultQualifiers = (TypeAndDefaultQualifiers) obj;
        if (!Intrinsics.areEqual((Object) this.type, (Object) typeAndDefaultQualifiers.type)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.defaultQualifiers, (Object) typeAndDefaultQualifiers.defaultQualifiers)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.typeParameterForArgument, (Object) typeAndDefaultQualifiers.typeParameterForArgument)) {
            return false;
        }
        return this.isFromStarProjection == typeAndDefaultQualifiers.isFromStarProjection;
    }

    /**
     * Uses a 31-multiplier fold in field order, where null fields count as 0 and the flag counts
     * as 1 or 0. For example, null qualifiers and a null parameter with the flag true give
     * type.hashCode() * 29791 + 1.
     */
    @Override
    public int hashCode() {
        int hashCode = this.type.hashCode() * 31;
        DefaultQualifiers qualifiers = this.defaultQualifiers;
        int i = 0;
        int hashCode2 = (hashCode + (qualifiers == null ? 0 : qualifiers.hashCode())) * 31;
        TypeParameterDescriptor typeParameterDescriptor = this.typeParameterForArgument;
        if (typeParameterDescriptor != null) {
            i = typeParameterDescriptor.hashCode();
        }
        int i2 = (hashCode2 + i) * 31;
        boolean fromStarProjection = this.isFromStarProjection;
        if (fromStarProjection) {
            fromStarProjection = true;
        }
        return i2 + (fromStarProjection ? 1 : 0);
    }

    @Override
    public String toString() {
        return "TypeAndDefaultQualifiers(type=" + this.type + ", defaultQualifiers=" + this.defaultQualifiers + ", typeParameterForArgument=" + this.typeParameterForArgument + ", isFromStarProjection=" + this.isFromStarProjection + ')';
    }
}
